// Stand-in for Coil's image loader: decodes local images (file:, content: and android.resource:
// Uris, files and paths) with Android's BitmapFactory and keeps them in a memory cache by their
// data; what it can't load, such as a network URL, gives an error result.
package imaging

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import java.io.File
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import requests.LoadRequest

sealed class ImageResult {
    class Success(val bitmap: Bitmap) : ImageResult()
    class Error(val throwable: Throwable) : ImageResult()
}

class ImageLoaderImpl(val context: Context) {
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    val memoryCache = ConcurrentHashMap<String, Bitmap>()

    /** Every request executed, in order, with its result. */
    val executed = java.util.Collections.synchronizedList(ArrayList<Pair<Any?, ImageResult>>())

    fun execute(request: LoadRequest): ImageResult {
        val key = request.data.toString()
        val result = memoryCache[key]?.let { ImageResult.Success(it) } ?: try {
            ImageResult.Success(decode(request.data).also { memoryCache[key] = it })
        } catch (e: IOException) {
            ImageResult.Error(e)
        }
        executed.add(request.data to result)
        return result
    }

    private fun decode(data: Any?): Bitmap {
        val uri = when (data) {
            is Uri -> data
            is File -> Uri.fromFile(data)
            is String -> Uri.parse(data).takeIf { it.scheme != null } ?: Uri.fromFile(File(data))
            else -> throw IOException("Unsupported image data: $data")
        }
        val bitmap = when (uri.scheme) {
            ContentResolver.SCHEME_FILE -> BitmapFactory.decodeFile(uri.path)
            ContentResolver.SCHEME_CONTENT, ContentResolver.SCHEME_ANDROID_RESOURCE ->
                context.contentResolver.openInputStream(uri)?.use(BitmapFactory::decodeStream)
            else -> throw IOException("Can't load $uri: only local images are loaded")
        }
        return bitmap ?: throw IOException("Can't decode $uri")
    }
}

/** Runs one request of a loader as a coroutine body. */
class EnqueueTask(
    val loader: ImageLoaderImpl,
    val request: LoadRequest,
    val target: Any?,
    val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = loader.execute(request)
}
