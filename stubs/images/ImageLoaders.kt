// Stand-in for Coil's single image loader of an application.
package images

import android.content.Context
import imaging.ImageLoaderImpl

class ImageLoaders {
    private var loader: ImageLoaderImpl? = null

    @Synchronized
    fun loaderFor(context: Context): ImageLoaderImpl =
        loader ?: ImageLoaderImpl(context.applicationContext).also { loader = it }

    companion object {
        @JvmField
        val shared = ImageLoaders()
    }
}
