// Material 3's snackbar fade-in/fade-out under the obfuscated names the compiled code uses: the
// host's state (the current message and the items shown), a message and its result, an item's semantics, and the
// scale animation that settles at its target.
package m0

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class u0_2 {
    @JvmField
    var current: Any? = null

    @JvmField
    val items = ArrayList<Any?>()
}

/** SnackbarData: its visuals ([a], whose [Visuals.a] is the message) and the continuation that waits for its result ([b]). */
class h2_2(@JvmField val a: Visuals, @JvmField val b: kotlinx.coroutines.CancellableContinuation<Any?>) {
    interface Visuals {
        val a: String
    }
}

/** SnackbarResult */
enum class r2_2 { Dismissed, ActionPerformed }

/** The semantics of a shown message (kind 0): a polite live region. */
class f2_2(@JvmField val item: Any?, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        (p1 as SemanticsPropertyReceiver).set("liveRegion", "Polite")
        return Unit
    }
}

/** animatedScale: to 1 when visible, 0.8 when not. */
class g2(@JvmField val animatable: Animatable<Any?, AnimationVector>, @JvmField val visible: Boolean, @JvmField val spec: Any?, completion: Any?) :
    suspend (bj.d0_2) -> Unit {
    override suspend fun invoke(scope: bj.d0_2) {
        Animatable.c(animatable, if (visible) 1f else 0.8f, spec, null, null, 0)
    }
}

/** A Material 3 state a paywall composable takes; no member of it is read. */
interface s0_2
