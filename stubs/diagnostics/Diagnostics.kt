// Compose's report of a broken precondition that it lets pass (logged, not thrown).
package diagnostics

object Diagnostics {
    @JvmStatic
    fun report(message: String) {
        android.util.Log.e("Compose", message)
    }
}
