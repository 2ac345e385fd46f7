/*
 * Carries the picker and a mode so ScanCompletedListener knows whether to compress after scanning.
 */
package imagepicker;

public final class ScanCallbackState
{
    public final int mode;
    public final ImagePicker picker;

    public ScanCallbackState(ImagePicker picker, int mode)
    {
        this.mode = mode;
        this.picker = picker;
    }
}
