// Stand-in for androidx.webkit's WebView start-up callback under its obfuscated name.
package db

fun interface e_2 {
    /** WebView has started; [result] tells how, or is null when it started the plain way. */
    fun onSuccess(result: Any?)
}
