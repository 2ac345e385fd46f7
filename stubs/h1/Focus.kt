// Compose's focus under the obfuscated names the compiled code uses: focus states, focus event
// nodes, focus target nodes that take focus when asked and allowed, and the focus manager that
// moves it.
package h1

/** FocusStateImpl */
enum class t_2 : app.state.StateValue { Active, ActiveParent, Captured, Inactive }

/** A node told of focus changes ([R]). */
interface e_2 {
    fun R(state: t_2)
}

/** A node that can take focus: its state ([J0]), its properties ([I0], whose [Props.a] allows it) and [L0], which takes it. */
open class u_2 : androidx.compose.ui.Modifier.Node() {
    class Props(@JvmField var a: Boolean = true)

    private val props = Props()
    var focusState = t_2.Inactive
        private set

    fun J0() = focusState
    fun I0() = props

    /** requestFocus in [direction]: taken when the properties allow it. */
    fun L0(direction: Int): Boolean {
        if (!props.a) return false
        focusState = t_2.Active
        return true
    }
}

/** Focus requests that a target passes on: [i] hands [node] to [onFound]. */
object f {
    @JvmStatic
    fun i(node: u_2, direction: Int, onFound: (u_2) -> Boolean): Boolean = onFound(node)
}

/** The default of what a found target does: it takes focus. */
object m_2 {
    @JvmField
    val e: (u_2) -> Boolean = { it.L0(7) }
}

/** The focus owner, and the focus manager that moves focus in a direction ([f]). */
interface i_2

interface k_2 : i_2 {
    fun f(direction: Int): Boolean
}
