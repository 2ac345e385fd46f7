// Compose's focus requests under the names the code uses in this package: a controller that takes
// a focus command, and the command (a kind and a direction).
package app.focus

data class FocusCommand(val kind: Int, val direction: Int)

fun interface FocusController {
    fun dispatch(command: FocusCommand)
}
