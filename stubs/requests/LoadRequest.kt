// Stand-in for Coil's image request: what to load (a Uri, a file, a path or a URL) for a context.
package requests

import android.content.Context

class LoadRequest(val context: Context, val data: Any?)

class LoadRequestBuilder(private val context: Context) {
    var data: Any? = null

    fun build() = LoadRequest(context, data)
}
