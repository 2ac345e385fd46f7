// Compose's animated visibility and content scopes under the obfuscated names the compiled code
// uses.
package s

/** AnimatedVisibilityScope */
interface o_2

/** The scope given to animated content; [a] is its transition, which the stand-in does not run. */
class p_2(@JvmField val a: Any?) : o_2

/** The scope of one animated content's item. */
class g_2 : o_2

/** Where animated content is in its change. */
enum class u_2 { PreEnter, Visible, PostExit }

/** An animated visibility's scope, as its dispose check reads it: its transition ([a]) and whether that is seeking ([Transition.e]). */
interface e0_2 {
    val a: Transition

    interface Transition {
        val e: Boolean
    }
}
