// Stand-in for androidx.webkit's WebView start-up callback.
package db

fun interface WebViewStartUpCallback {
    /** WebView has started; [result] tells how, or is null when it started the plain way. */
    fun onSuccess(result: Any?)
}
