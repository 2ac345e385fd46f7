/*
 * Immutable path and MIME type of one picked file. ActivityResultTask reads its path.
 */
package imagepicker;

public final class PickedFile {
    public final String path;

    public final String mimeType;

    public PickedFile(String path, String mimeType) {
        this.path = path;
        this.mimeType = mimeType;
    }
}
