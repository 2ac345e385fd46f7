// Compose's handler of an Android motion event under the name the code uses.
package interop

fun interface TouchCallback {
    fun invoke(event: android.view.MotionEvent): Any?
}

/** A handler of motion events that tells whether it took the event. */
fun interface MotionHandler {
    fun invoke(event: android.view.MotionEvent): Any?
}
