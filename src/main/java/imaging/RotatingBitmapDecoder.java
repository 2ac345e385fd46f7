/*
 * Decodes image bytes through the Value base class and chooses the follow-up by mode. Any nonzero
 * mode passes the base result to PaywallUi.process with options.flags. Mode 0 returns a successful
 * base decode untouched. Only when the base decode returns null does it fall back to BitmapFactory
 * as ARGB_8888, rotate by options.rotation degrees when that is nonzero, and then process the
 * result.
 */
package imaging;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import common.Value;

import nativeimage.NativeImage;

import ui.PaywallUi;

public final class RotatingBitmapDecoder extends Value {

    public final int mode;

    public RotatingBitmapDecoder(NativeImage image, int mode) {
        super(image, 29);
        this.mode = mode;
    }

    @Override
    public final Bitmap decode(ByteBuffer byteBuffer, DecodeOptions decodeOptions) {
        final DecodeOptions options = decodeOptions;
        switch (mode) {
            default:
                Bitmap decode = super.decode(byteBuffer, options);
                // PaywallUi.process is called even when the base decode returned null.
                return PaywallUi.process(decode, options.flags);
            case 0:
                Bitmap bitmapDecode = super.decode(byteBuffer, options);
                if (bitmapDecode == null) {
                    // Fall back to BitmapFactory, applying the requested rotation.
                    byte[] bytes = new byte[byteBuffer.remaining()];
                    byteBuffer.get(bytes);
                    ((Buffer) byteBuffer).rewind();
                    BitmapFactory.Options options2 = new BitmapFactory.Options();
                    options2.inPreferredConfig = Bitmap.Config.ARGB_8888;
                    bitmapDecode = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options2);
                    // If BitmapFactory also fails, the null bitmap still goes through
                    // PaywallUi.process in the else branch.
                    if (bitmapDecode != null && options.rotation != 0) {
                        Matrix matrix = new Matrix();
                        matrix.postRotate(options.rotation);
                        Bitmap bitmapCreateBitmap = Bitmap.createBitmap(bitmapDecode, 0, 0, bitmapDecode.getWidth(), bitmapDecode.getHeight(), matrix, true);
                        // The unrotated bitmap's pixels are released once the rotated copy has
                        // been created from it.
                        bitmapDecode.recycle();
                        bitmapDecode = PaywallUi.process(bitmapCreateBitmap, options.flags);
                    } else {
                        bitmapDecode = PaywallUi.process(bitmapDecode, options.flags);
                    }
                }
                return bitmapDecode;
        }
    }
}
