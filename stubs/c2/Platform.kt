// Compose's Android platform pieces under the obfuscated names the compiled code uses.
package c2

import android.content.ComponentCallbacks2
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicReference

/** Listeners of configuration and memory changes that Compose registers with the application. */
interface r0_2 : ComponentCallbacks2
interface s0_2 : ComponentCallbacks2

/**
 * A platform text input session's request flushing: under the lock [c], [e] marks it started and
 * the requests pending on the weakly held nodes in [d] are handed to them.
 */
class e2_2(@JvmField val scope: Any?, @JvmField val onStart: Any?) {
    @JvmField
    val c = Any()

    @JvmField
    val d = s0.e_2()

    @JvmField
    var e = false
}

/** The session's owner: [b] holds the running input and the job that runs it. */
class v0_2(@JvmField val b: Session) {
    class Session(@JvmField val b: AtomicReference<Any?>, @JvmField val a: Cancellable)

    fun interface Cancellable {
        fun f()
    }
}

/** A Choreographer frame callback, and the frame clock's and dispatcher's holders of them. */
fun interface b1_2 : Choreographer.FrameCallback

class a1_2 {
    /** The lock, and the frame callbacks waiting. */
    @JvmField
    val e = Any()

    @JvmField
    val g = ArrayList<b1_2>()
}

class c1_2(@JvmField val b: Choreographer)

/** A key action to run on the focused view's text input ([b]). */
fun interface u1_2 {
    fun b()
}

/** Finding a view below [view] that [predicate] accepts, other than [skip]. */
object o0_2 {
    @JvmStatic
    fun u(view: View, predicate: (View) -> Boolean, skip: View?): View? {
        if (view !== skip && predicate(view)) return view
        if (view is ViewGroup) {
            for (index in 0 until view.childCount) {
                val child = view.getChildAt(index)
                if (child !== skip) u(child, predicate, skip)?.let { return it }
            }
        }
        return null
    }
}
