// Stand-in for androidx.window's layout info callback.
package layout

fun interface LayoutCallback {
    fun invoke(info: Any?)
}
