/*
 * Each pick method calls start, which refuses when there is no activity or another pick is
 * pending, then stores the callback, compression and type under scanLock and in preferences, and
 * launches an intent with one of the request codes. onActivityResult maps the code to an
 * ActivityResultTask or PendingImageScan kind and runs that task on the executor. These tasks call
 * extractFiles and the finishWith methods, and finish clears the pending state and either answers
 * the stored callback or persists a lost result. retrieveLostResults reads a lost result once and
 * deletes it.
 */
package imagepicker;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function1;
import runtime.Result;

/**
 * The image picker's delegate: starts the gallery or camera, turns their results into files in the
 * cache (resized when asked), and answers the pending call. A result that arrives when no call is
 * pending (the activity was recreated meanwhile) is kept in SharedPreferences until Dart asks for it;
 * the pending pick's capture URI, type and resize are kept there too, so that the result finishes as asked.
 */
public final class ImagePicker {
    /**
     * Request codes that onActivityResult recognises; any other code is not handled here.
     */
    public static final int CHOOSE_IMAGE = 2342, TAKE_IMAGE = 2343, CHOOSE_MULTI_IMAGE = 2346, CHOOSE_MEDIA = 2347, CHOOSE_VIDEO = 2352, TAKE_VIDEO = 2353;
    static final String PREFERENCES = "flutter_image_picker_shared_preference";
    /**
     * Holds the capture URI; written by capture and removed by finish.
     */
    static final String PENDING_URI = "flutter_image_picker_pending_image_uri";
    /**
     * A result kept while no call was waiting; LOST_TYPE is the marker that one exists.
     */
    static final String LOST_PATHS = "flutter_image_picker_image_path", LOST_TYPE = "flutter_image_picker_type";
    static final String LOST_ERROR_CODE = "flutter_image_picker_error_code", LOST_ERROR_MESSAGE = "flutter_image_picker_error_message";
    /**
     * Describe the pending pick; QUALITY is present only when the pick asked for compression, and
     * the sizes only when set.
     */
    static final String PENDING_TYPE = "flutter_image_picker_pending_type", MAX_WIDTH = "flutter_image_picker_max_width", MAX_HEIGHT = "flutter_image_picker_max_height", QUALITY = "flutter_image_picker_image_quality";

    public static final class ContextHolder {
        public final Context context;

        ContextHolder(Context context) { this.context = context; }
    }

    public static final class ActivityHolder {
        /**
         * Null when there is no foreground activity, in which case every pick fails with
         * no_activity.
         */
        public Activity activity;
    }

    /** The compression asked for by the call in progress. */
    public static final class Pending {
        /**
         * The CompressionOptions of the pending pick, which may itself be null when no resize was
         * asked for.
         */
        public final Object value;

        Pending(Object value) { this.value = value; }
    }

    public final ContextHolder contextHolder;
    public final ActivityHolder activityHolder = new ActivityHolder();
    /**
     * Guards pendingResult, pendingCompression and pendingImageUri, which the picking thread
     * writes and the executor's tasks read and clear.
     */
    public final Object scanLock = new Object();
    public final ImageResizer compressor = new ImageResizer();
    public Pending pendingCompression;
    public Uri pendingImageUri;
    /**
     * Non-null while a call waits; its presence is what makes a second pick fail with
     * already_active.
     */
    private Function1 pendingResult;
    private CacheType pendingType = CacheType.IMAGE;
    private final Executor executor;

    public ImagePicker(Context context, Executor executor) {
        this.contextHolder = new ContextHolder(context);
        this.executor = executor;
        // A pick that was pending when the activity went comes back with its type and resize.
        SharedPreferences preferences = preferences();
        // The type and compression are restored only when a pick was pending; QUALITY marks that
        // compression was asked for.
        if (preferences.contains(PENDING_TYPE)) {
            // The stored name was written from type.name() by start, so valueOf maps it back.
            pendingType = CacheType.valueOf(preferences.getString(PENDING_TYPE, "IMAGE"));
            if (preferences.contains(QUALITY)) pendingCompression = new Pending(new CompressionOptions(size(preferences, MAX_WIDTH), size(preferences, MAX_HEIGHT), preferences.getLong(QUALITY, 100)));
        }
    }

    private static Double size(SharedPreferences preferences, String key) {
        // Sizes are stored as floats, so 800.0 comes back as 800.0 but precision beyond a float is
        // lost; a missing key gives null, which keeps that dimension.
        return preferences.contains(key) ? Double.valueOf(preferences.getFloat(key, 0)) : null;
    }

    private SharedPreferences preferences() {
        return contextHolder.context.getSharedPreferences(PREFERENCES, 0);
    }

    private boolean start(Function1 result, CompressionOptions compression, CacheType type) {
        if (activityHolder.activity == null) {
            // The result is answered at once with a failure, and false stops the caller from
            // launching anything.
            result.invoke(Result.failure(new PickerException("no_activity", "image_picker plugin requires a foreground activity.")));
            return false;
        }
        if (pendingResult != null) {
            result.invoke(Result.failure(new PickerException("already_active", "Image picker is already active")));
            return false;
        }
        // Recorded under the lock because finish reads and clears the same fields on the
        // executor's thread.
        synchronized (scanLock) {
            pendingResult = result;
            pendingCompression = new Pending(compression);
            pendingType = type;
        }
        // Old sizes and quality are removed first, so a pick without compression does not inherit
        // those of an earlier pick.
        SharedPreferences.Editor editor = preferences().edit().remove(MAX_WIDTH).remove(MAX_HEIGHT).remove(QUALITY).putString(PENDING_TYPE, type.name());
        if (compression != null) {
            if (compression.maxWidth != null) editor.putFloat(MAX_WIDTH, compression.maxWidth.floatValue());
            if (compression.maxHeight != null) editor.putFloat(MAX_HEIGHT, compression.maxHeight.floatValue());
            editor.putLong(QUALITY, compression.quality);
        }
        editor.apply();
        return true;
    }

    /** Gallery: one image, several, or images and videos ([media]); camera: one image. */
    public void pickImages(boolean camera, boolean multiple, CompressionOptions compression, Function1 result) {
        if (!start(result, compression, CacheType.IMAGE)) return;
        // The camera ignores multiple and always takes one image.
        if (camera) {
            capture(MediaStore.ACTION_IMAGE_CAPTURE, ".jpg", TAKE_IMAGE);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        if (multiple) intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        // Multiple selection uses its own request code, so onActivityResult can give its task kind
        // 1 instead of 0.
        activityHolder.activity.startActivityForResult(intent, multiple ? CHOOSE_MULTI_IMAGE : CHOOSE_IMAGE);
    }

    /** Gallery videos (one or several); camera: one video. */
    public void pickVideos(boolean camera, boolean multiple, Function1 result) {
        if (!start(result, null, CacheType.VIDEO)) return;
        if (camera) {
            capture(MediaStore.ACTION_VIDEO_CAPTURE, ".mp4", TAKE_VIDEO);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("video/*");
        if (multiple) intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        // Single and multiple videos share one code; onActivityResult tells them apart by whether
        // the result carries clip data.
        activityHolder.activity.startActivityForResult(intent, CHOOSE_VIDEO);
    }

    /** The camera captures to a new file in the cache, kept as the pending URI until its result comes. */
    private void capture(String action, String extension, int requestCode) {
        // The nanoTime suffix makes each capture file name new; the URI is kept in the field and
        // in preferences until finish removes both.
        File file = new File(contextHolder.context.getCacheDir(), "image_picker_" + System.nanoTime() + extension);
        pendingImageUri = Uri.fromFile(file);
        preferences().edit().putString(PENDING_URI, pendingImageUri.toString()).apply();
        activityHolder.activity.startActivityForResult(new Intent(action).putExtra(MediaStore.EXTRA_OUTPUT, pendingImageUri), requestCode);
    }

    /** Images and videos from the gallery. */
    public void pickMedia(boolean multiple, CompressionOptions compression, Function1 result) {
        if (!start(result, compression, CacheType.IMAGE)) return;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("*/*").putExtra(Intent.EXTRA_MIME_TYPES, new String[] {"image/*", "video/*"});
        if (multiple) intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        activityHolder.activity.startActivityForResult(intent, CHOOSE_MEDIA);
    }

    /** Hands a result of one of our requests to its task; false for any other request. */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        Runnable task;
        switch (requestCode) {
            case CHOOSE_IMAGE: task = new ActivityResultTask(this, resultCode, data, 0); break;
            case CHOOSE_MULTI_IMAGE: task = new ActivityResultTask(this, resultCode, data, 1); break;
            case CHOOSE_MEDIA: task = new ActivityResultTask(this, resultCode, data, 3); break;
            // Kind 2 when the result carries clip data, kind 4 otherwise, including a null intent.
            case CHOOSE_VIDEO: task = new ActivityResultTask(this, resultCode, data, data != null && data.getClipData() != null ? 2 : 4); break;
            case TAKE_IMAGE: task = new PendingImageScan(this, resultCode, 0); break;
            case TAKE_VIDEO: task = new PendingImageScan(this, resultCode, 1); break;
            default: return false;
        }
        // The task runs on the executor, and true tells the caller that this code was consumed.
        executor.execute(task);
        return true;
    }

    /** Copies each picked URI into the cache; null when one can't be read. */
    public ArrayList<PickedFile> extractFiles(Intent data, boolean withMimeType) {
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        // Clip data, used for several items, takes precedence over the single data URI.
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        // No URI at all gives null rather than an empty list.
        if (uris.isEmpty()) return null;
        ArrayList<PickedFile> files = new ArrayList<>();
        for (Uri uri : uris) {
            String path = copyToCache(uri);
            // A single unreadable URI makes the whole result null, even if earlier copies
            // succeeded.
            if (path == null) return null;
            // The MIME type is looked up only when asked for; finishWithFiles treats a null type
            // as an image.
            files.add(new PickedFile(path, withMimeType ? contextHolder.context.getContentResolver().getType(uri) : null));
        }
        return files;
    }

    private String copyToCache(Uri uri) {
        Context context = contextHolder.context;
        String name = null;
        // A failing query is ignored and falls back to a generated name.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[] {OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) name = cursor.getString(0);
        } catch (RuntimeException ignored) {
        }
        if (name == null) {
            // Without a display name, the extension comes from the MIME type, else from the URI;
            // getFileExtensionFromUrl returns an empty string when there is none, which gives a
            // name with no dot.
            String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(context.getContentResolver().getType(uri));
            if (extension == null) extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
            name = "image_picker_" + System.nanoTime() + (!extension.isEmpty() ? "." + extension : "");
        }
        // Each copy gets its own directory, so two picks with the same display name do not
        // overwrite each other.
        File directory = new File(context.getCacheDir(), "image_picker_" + System.nanoTime());
        // getName keeps only the last path segment of the display name.
        File file = new File(directory, new File(name).getName());
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            // A URI that cannot be opened, or a directory that cannot be created, gives null.
            if (in == null || !directory.mkdirs()) return null;
            try (OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                // read returns -1 at the end of the stream, which ends the loop.
                for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            // Any failure while copying gives null, which makes extractFiles fail the whole pick.
            return null;
        }
        return file.getPath();
    }

    /** Resizes each image (when the call asked for it) and answers with their paths. */
    public void finishWithFiles(ArrayList files) {
        CompressionOptions options;
        synchronized (scanLock) {
            // The compression is read under the lock; no pending compression means every path is
            // returned unchanged.
            options = pendingCompression != null ? (CompressionOptions) pendingCompression.value : null;
        }
        ArrayList<String> paths = new ArrayList<>();
        for (Object item : files) {
            PickedFile file = (PickedFile) item;
            // A file with no MIME type counts as an image.
            boolean image = file.mimeType == null || file.mimeType.startsWith("image/");
            // Only images of an IMAGE pick are compressed; for example, pickMedia with compression
            // compresses an image/jpeg file but returns a video/mp4 path as it is.
            paths.add(options != null && image && pendingType == CacheType.IMAGE
                    ? compressor.compress(file.path, options.maxWidth, options.maxHeight, (int) options.quality) : file.path);
        }
        finish(paths, null);
    }

    /** One path, or none when the user cancelled. */
    public void finishWithPath(String path) {
        ArrayList<String> paths = new ArrayList<>();
        // A null path gives an empty list, which answers the call as cancelled rather than failed.
        if (path != null) paths.add(path);
        finish(paths, null);
    }

    public void finishWithError(String code, String message) {
        finish(null, new PickerException(code, message));
    }

    private void finish(ArrayList<String> paths, PickerException error) {
        Function1 result;
        // Taking and clearing the callback under the lock means a second finish finds none and
        // stores its result as lost.
        synchronized (scanLock) {
            result = pendingResult;
            pendingResult = null;
            pendingCompression = null;
            pendingImageUri = null;
        }
        // The pending keys are removed in every case, so the constructor restores nothing
        // afterwards.
        preferences().edit().remove(PENDING_URI).remove(PENDING_TYPE).remove(MAX_WIDTH).remove(MAX_HEIGHT).remove(QUALITY).apply();
        // The callback gets either the failure or the list of paths, never both.
        if (result != null) {
            result.invoke(error != null ? Result.failure(error) : Result.success(paths));
            return;
        }
        // No call waits for it: the activity was recreated meanwhile, so it is kept until asked for.
        SharedPreferences.Editor editor = preferences().edit().putString(LOST_TYPE, pendingType.name());
        // Stored as a set, so the order of the paths and any duplicates are not kept.
        if (paths != null) editor.putStringSet(LOST_PATHS, new HashSet<>(paths));
        // The error code and message are stored only for a failure; retrieveLostResults builds a
        // CacheError only when the code is present.
        if (error != null) editor.putString(LOST_ERROR_CODE, error.code).putString(LOST_ERROR_MESSAGE, error.message);
        editor.apply();
    }

    /** The result that came back while no call waited for it, once; null when there is none. */
    public CacheRetrievalResult retrieveLostResults() {
        SharedPreferences preferences = preferences();
        // No LOST_TYPE means no lost result, even if stray paths remain.
        if (!preferences.contains(LOST_TYPE)) return null;
        // A lost error has no paths and reads back as an empty list.
        Set<String> paths = preferences.getStringSet(LOST_PATHS, new HashSet<>());
        String code = preferences.getString(LOST_ERROR_CODE, null);
        CacheError error = code != null ? new CacheError(code, preferences.getString(LOST_ERROR_MESSAGE, null)) : null;
        CacheRetrievalResult result = new CacheRetrievalResult(CacheType.valueOf(preferences.getString(LOST_TYPE, "IMAGE")), error, new ArrayList<>(paths));
        // The keys are removed after reading, so a second call returns null.
        preferences.edit().remove(LOST_TYPE).remove(LOST_PATHS).remove(LOST_ERROR_CODE).remove(LOST_ERROR_MESSAGE).apply();
        return result;
    }
}
