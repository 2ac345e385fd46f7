// Compose's handler of an Android motion event under the name the code uses.
package interop

fun interface TouchCallback {
    fun invoke(event: android.view.MotionEvent): Any?
}
