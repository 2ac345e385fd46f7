package imagepicker;

/** How a picked image is resized and compressed: the largest width and height (null keeps it) and the JPEG quality. */
public final class CompressionOptions {
    public final Double maxWidth;
    public final Double maxHeight;
    public final long quality;

    public CompressionOptions(Double maxWidth, Double maxHeight, long quality) {
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.quality = quality;
    }
}
