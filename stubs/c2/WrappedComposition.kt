// Compose's wrapping of a view's composition in its lifecycle, under the obfuscated names the
// compiled code uses: the view tree's owners ([o_2.a], the lifecycle owner), the wrapped
// composition ([m3_2]: the original composition [b], which [Composition.A] gives content to,
// whether it is disposed [c], the lifecycle it observes [d], the last content [e]), and the content
// it gives ([l3_2] kind 1: the content itself).
package c2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class o_2(@JvmField val a: LifecycleOwner)

class m3_2(@JvmField val b: Composition) : LifecycleEventObserver {
    interface Composition {
        fun A(content: Any?)
    }

    @JvmField
    var c = false

    @JvmField
    var d: Lifecycle? = null

    @JvmField
    var e: Any? = null

    /** Disposed when the lifecycle is destroyed; given its content once it is created. */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) c = true
        else if (!c && event == Lifecycle.Event.ON_CREATE) b.A(y0.c_2(1330788943, l3_2(this, e, 1), true))
    }
}

class l3_2(@JvmField val composition: m3_2, @JvmField val content: Any?, @JvmField val kind: Int) : (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? = (content as (Any?, Any?) -> Any?)(composer, 0)
}
