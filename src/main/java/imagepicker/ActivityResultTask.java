/*
 * Handles one activity result for an ImagePicker as a Runnable, choosing a branch by mode. Each
 * branch checks the result code and the Intent, asks the picker to extract the picked files, then
 * ends the pick with exactly one finishing call. That call is finishWithFiles, finishWithError
 * with a branch-specific code, or finishWithPath. Modes 0 to 3 return the whole list. Any other
 * mode returns only the first file's path.
 */
package imagepicker;

import android.content.Intent;

import java.util.ArrayList;

public final class ActivityResultTask implements Runnable {
    /**
     * Selects the branch in run. The branches differ only in the error code and text they report,
     * the flag passed to extractFiles, and whether a list or a single path is returned.
     */
    public final int mode;
    public final ImagePicker picker;
    public final int resultCode;
    public final Intent data;

    public ActivityResultTask(ImagePicker picker, int resultCode, Intent data, int mode) {
        this.mode = mode;
        this.picker = picker;
        this.resultCode = resultCode;
        this.data = data;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                ImagePicker picker = this.picker;
                // -1 is Activity.RESULT_OK. Any other code, or a result with no Intent, skips
                // extraction and finishes with a null path.
                if (resultCode == -1 && data != null) {
                    ArrayList files = picker.extractFiles(data, false);
                    // A null list means extraction failed and is reported as no_valid_image_uri.
                    // An empty list is not checked here, so it still goes to finishWithFiles.
                    if (files == null) {
                        picker.finishWithError("no_valid_image_uri", "Cannot find the selected image.");
                        return;
                    } else {
                        picker.finishWithFiles(files);
                        return;
                    }
                } else {
                    picker.finishWithPath(null);
                    return;
                }
            }
            case 1: {
                ImagePicker picker = this.picker;
                if (resultCode == -1 && data != null) {
                    ArrayList files = picker.extractFiles(data, false);
                    // Same flow as mode 0, but a null list is reported as missing_valid_image_uri.
                    if (files == null) {
                        picker.finishWithError("missing_valid_image_uri", "Cannot find at least one of the selected images.");
                        return;
                    } else {
                        picker.finishWithFiles(files);
                        return;
                    }
                } else {
                    picker.finishWithPath(null);
                    return;
                }
            }
            case 2: {
                ImagePicker picker = this.picker;
                if (resultCode == -1 && data != null) {
                    ArrayList files = picker.extractFiles(data, false);
                    // Same flow, with the failure reported as missing_valid_video_uri.
                    if (files == null) {
                        picker.finishWithError("missing_valid_video_uri", "Cannot find at least one of the selected videos.");
                        return;
                    } else {
                        picker.finishWithFiles(files);
                        return;
                    }
                } else {
                    picker.finishWithPath(null);
                    return;
                }
            }
            case 3: {
                ImagePicker picker = this.picker;
                if (resultCode == -1 && data != null) {
                    // Only this branch passes true to extractFiles; every other mode passes false.
                    ArrayList files = picker.extractFiles(data, true);
                    if (files == null) {
                        picker.finishWithError("no_valid_media_uri", "Cannot find the selected media.");
                        return;
                    } else {
                        picker.finishWithFiles(files);
                        return;
                    }
                } else {
                    picker.finishWithPath(null);
                    return;
                }
            }
            default: {
                ImagePicker picker = this.picker;
                if (resultCode == -1 && data != null) {
                    ArrayList files = picker.extractFiles(data, false);
                    PickedFile first;
                    // Unlike the list branches, an empty list is also an error here, because only
                    // the first entry is used. For example, three extracted files yield just
                    // files.get(0).path.
                    if (files != null && !files.isEmpty()) {
                        first = (PickedFile)files.get(0);
                        picker.finishWithPath(first.path);
                    } else {
                        picker.finishWithError("no_valid_video_uri", "Cannot find the selected video.");
                    }

                    return;
                } else {
                    picker.finishWithPath(null);
                    return;
                }
            }
        }
    }
}
