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

    /** The node itself, as compiled code reaches a delegatable node's node. */
    val a: androidx.compose.ui.Modifier.Node get() = this

    /** invalidateFocus: its properties are read again; they do not change here. */
    fun K0() = Unit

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

/**
 * The focus invalidation manager: the focus owner ([a]), the target and event nodes whose focus
 * must be worked out again ([c], [d]), and whether an invalidation is scheduled ([e]).
 */
class g_2(@JvmField val a: Owner) {
    @JvmField
    val c = ScatterSet()

    @JvmField
    val d = ScatterSet()

    @JvmField
    var e = false

    /** The focus owner: its active focus target ([h]) and root focus node ([c]); [c] () tells the view its focus state may have changed. */
    class Owner(@JvmField val c: u_2) {
        @JvmField
        var h: u_2? = null

        fun c() = Unit
    }
}

/**
 * MutableScatterSet as compiled code walks it: the elements [b], each with a control byte in [a]
 * (below 128: taken; 0x80: empty), in groups of eight, the last group holding seven; [c] tells
 * whether it holds an element, [k] removes one, [b] () empties it.
 */
class ScatterSet {
    @JvmField
    var b: Array<Any?> = arrayOfNulls(7)

    @JvmField
    var a: LongArray = LongArray(2) { EMPTY }

    private fun taken(index: Int) = (a[index shr 3] ushr ((index and 7) shl 3) and 0xffL) < 128L

    private fun indexOf(element: Any?) = b.indices.firstOrNull { taken(it) && b[it] == element } ?: -1

    fun c(element: Any?) = indexOf(element) >= 0

    fun k(element: Any?): Boolean {
        val index = indexOf(element)
        if (index < 0) return false
        b[index] = null
        val shift = (index and 7) shl 3
        a[index shr 3] = a[index shr 3] and (0xffL shl shift).inv() or (0x80L shl shift)
        return true
    }

    fun b() {
        b.fill(null)
        a.fill(EMPTY)
    }

    private companion object {
        const val EMPTY = -0x7f7f7f7f7f7f7f80L
    }
}
