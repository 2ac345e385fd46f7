// Stand-in for androidx.webkit's posted start-up completion: tells [callback] that WebView started.
package c2

class n_2(private val callback: db.e_2) : Runnable {
    override fun run() = callback.onSuccess(null)
}
