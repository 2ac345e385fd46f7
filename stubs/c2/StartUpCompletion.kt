// Stand-in for androidx.webkit's posted start-up completion: tells [callback] that WebView started.
package c2

class StartUpCompletion(private val callback: db.WebViewStartUpCallback) : Runnable {
    override fun run() = callback.onSuccess(null)
}
