/*
 * Runs after a capture result and has the media scanner index the captured file before the picker
 * finishes. The file's Uri comes from the picker's pendingImageUri, or else from the string saved
 * in the picker's shared preferences. The scan is asynchronous: ScanCompletedListener finishes the
 * pick later, and the mode passed in its ScanCallbackState decides whether pending compression is
 * applied.
 */
package imagepicker;

import android.app.Activity;
import android.media.MediaScannerConnection;
import android.net.Uri;

public final class PendingImageScan implements Runnable {
    public final int mode;
    public final ImagePicker picker;
    public final int resultCode;

    public PendingImageScan(ImagePicker picker, int resultCode, int mode) {
        this.mode = mode;
        this.picker = picker;
        this.resultCode = resultCode;
    }

    @Override
    public final void run() {
        Uri file;
        switch (this.mode) {
            case 0: {
                // Only -1 (RESULT_OK) starts a scan. Any other result finishes at once with a null
                // path.
                if (this.resultCode == -1) {
                    file = this.picker.pendingImageUri;
                    // Falls back to the saved preference when the in-memory Uri is null.
                    // Preference mode 0 is Context.MODE_PRIVATE.
                    if (file == null) {
                        file = Uri.parse(this.picker.contextHolder.context.getSharedPreferences("flutter_image_picker_shared_preference", 0)
                                .getString("flutter_image_picker_pending_image_uri", ""));
                    }

                    // Mode 0 passes state mode 0, for which the listener applies any pending
                    // compression. The default branch passes 1, for which the listener finishes
                    // with the scanned path as is.
                    ScanCompletedListener listener = new ScanCompletedListener(new ScanCallbackState(this.picker, 0));
                    // The picker is not finished here. Completion happens in onScanCompleted once
                    // the scan ends.
                    MediaScannerConnection.scanFile((Activity) this.picker.activityHolder.activity, new String[]{file != null ? file.getPath() : ""}, null, listener);
                } else {
                    this.picker.finishWithPath(null);
                }

                return;
            }
            default: {
                if (this.resultCode == -1) {
                    file = this.picker.pendingImageUri;
                    if (file == null) {
                        file = Uri.parse(this.picker.contextHolder.context.getSharedPreferences("flutter_image_picker_shared_preference", 0)
                                .getString("flutter_image_picker_pending_image_uri", ""));
                    }

                    ScanCompletedListener listener = new ScanCompletedListener(new ScanCallbackState(this.picker, 1));
                    MediaScannerConnection.scanFile((Activity) this.picker.activityHolder.activity, new String[]{file != null ? file.getPath() : ""}, null, listener);
                } else {
                    this.picker.finishWithPath(null);
                }

                return;
            }
        }
    }
}
