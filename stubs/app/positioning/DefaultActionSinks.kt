// Compose's on-positioned dispatcher under the name the code uses: the callbacks waiting to be told
// that their layouts were positioned, told by [dispatch].
package app.positioning

class DefaultActionSinks {
    var pendingCallback: Any? = null
    val callbacks = ArrayList<() -> Unit>()

    fun dispatch() {
        val waiting = callbacks.toList()
        callbacks.clear()
        waiting.forEach { it() }
    }
}
