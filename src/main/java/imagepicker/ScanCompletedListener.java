/*
 * Finishes the picker when a media scan completes. In mode 0 it reads the pending compression
 * options under picker.scanLock. If options exist, it compresses the scanned file, deletes the
 * original when a different file came back, and finishes with the compressed path. In every other
 * case it finishes with the scanned path.
 */
package imagepicker;

import android.media.MediaScannerConnection;
import android.net.Uri;

import java.io.File;

public final class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    public final ScanCallbackState state;

    public ScanCompletedListener(ScanCallbackState state) {
        this.state = state;
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        int mode = this.state.mode;
        ImagePicker picker = this.state.picker;
        switch (mode) {
            case 0:
                CompressionOptions options;
                // Only the read of pendingCompression is held under the lock. Compression runs
                // after the lock is released.
                synchronized(picker.scanLock) {
                    options = picker.pendingCompression != null ? (CompressionOptions)picker.pendingCompression.value : null;
                }

                if (options != null) {
                    // quality is narrowed to int before it is passed on.
                    String afterScanPath = picker.compressor.compress(path, options.maxWidth, options.maxHeight, (int)options.quality);
                    // The original is kept when compression returns null or the same path. A null
                    // result is still passed to finishWithPath.
                    if (afterScanPath != null && !afterScanPath.equals(path)) {
                        (new File(path)).delete();
                    }

                    picker.finishWithPath(afterScanPath);
                    return;
                }

                picker.finishWithPath(path);
                return;
            default:
                picker.finishWithPath(path);
        }
    }
}
