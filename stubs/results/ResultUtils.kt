// Stand-in for the paywall library's completion of a request's result handle.
package results

object ResultUtils {
    @JvmStatic
    fun complete(handle: (Boolean) -> Unit, value: Boolean) = handle(value)
}
