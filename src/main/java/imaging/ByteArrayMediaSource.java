/*
 * Serves an in-memory byte array to Android media APIs through MediaDataSource, with nothing to
 * release on close.
 */
package imaging;

import android.media.MediaDataSource;

public final class ByteArrayMediaSource extends MediaDataSource {
    public final byte[] data;

    public ByteArrayMediaSource(byte[] data) {
        this.data = data;
    }

    @Override
    public final void close() {
    }

    @Override
    public final long getSize() {
        return data.length;
    }

    @Override
    public final int readAt(long position, byte[] dst, int offset, int size) {
        // Returns -1 at or past the end. Reads crossing the end are clipped: with 100 bytes,
        // position 90 and size 20, size becomes 10 and 10 is returned.
        if (position >= data.length) {
            return -1;
        }
        if (position + size > data.length) {
            size = (int) (data.length - position);
        }
        System.arraycopy(data, (int) position, dst, offset, size);
        return size;
    }
}
