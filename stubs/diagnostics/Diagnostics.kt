// A Compose precondition report under the name the code uses: the message is logged and the
// caller carries on.
package diagnostics

object Diagnostics {
    @JvmStatic
    fun report(message: String) {
        android.util.Log.w("Compose", message)
    }
}
