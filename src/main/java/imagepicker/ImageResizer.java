package imagepicker;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Scales an image file down to fit a width and height, keeping its aspect, and writes it as a new file beside it. */
public final class ImageResizer {
    /** The resized file's path, or the original's when nothing needs doing or it can't be read. */
    public String compress(String path, Double maxWidth, Double maxHeight, int quality) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        double width = bounds.outWidth, height = bounds.outHeight;
        if (width <= 0 || height <= 0) return path;
        double scale = 1;
        if (maxWidth != null && width > maxWidth) scale = maxWidth / width;
        if (maxHeight != null && height * scale > maxHeight) scale = maxHeight / height;
        if (scale == 1 && quality >= 100) return path;
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, (int) Math.max(1, Math.round(width * scale)), (int) Math.max(1, Math.round(height * scale)), true);
        File original = new File(path);
        File out = new File(original.getParentFile(), "scaled_" + original.getName());
        boolean png = path.toLowerCase().endsWith(".png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            scaled.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, quality, stream);
        } catch (IOException e) {
            return path;
        }
        return out.getPath();
    }
}
