/*
 * ImageDecoder header callback that configures the decoder before pixels are decoded and reports
 * the image size to the native side. It sets the target color space from ColorSpaceCompat and
 * passes the decoder to e_2.n. Then, if the holder's target is set, it hands that NativeImage's
 * address with the header width and height to FlutterJNI.b.
 */
package imaging;

import android.graphics.ColorSpace;
import android.graphics.ImageDecoder;
import android.util.Size;

import io.flutter.embedding.engine.FlutterJNI;
import io.flutter.plugin.platform.e_2;

import common.Value;

import compat.ColorSpaceCompat;

import nativeimage.NativeImage;

public final class HeaderDecodedListener implements ImageDecoder.OnHeaderDecodedListener {

    public final Value holder;

    public HeaderDecodedListener(Value holder) {
        this.holder = holder;
    }

    @Override
    public final void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
        Value holder = this.holder;
        ColorSpace.Named named = ColorSpace.Named.SRGB;
        decoder.setTargetColorSpace(ColorSpaceCompat.targetColorSpace());
        e_2.n(decoder);
        // The holder's target must be a NativeImage or null; any other type throws
        // ClassCastException here.
        NativeImage image = (NativeImage) holder.target;
        if (image != null) {
            // Report the decoded header dimensions to the native side.
            Size size = info.getSize();
            int width = size.getWidth();
            int height = size.getHeight();
            FlutterJNI.b(image.address, width, height);
        }
    }
}
