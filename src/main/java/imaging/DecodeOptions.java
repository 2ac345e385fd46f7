/*
 * Mutable set of decode parameters; RotatingBitmapDecoder reads rotation and flags from it.
 */
package imaging;

public final class DecodeOptions {
    public int width;
    public int height;
    public int rotation;
    public String format;
    public int flags;
    public int quality;
    public int mode;
}
