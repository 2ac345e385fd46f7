// The paywall library's style builder under its obfuscated names, as the style kinds of
// app.paywall2.DispatchingFunction (24-29) use it. No caller makes a builder, so each name is the
// plainest holder of what those kinds read and pass on.
package qe

import app.checkout2.b0_2
import nf.ErrorList
import nf.Outcome
import nf.Success

/** The builder's scope: the selected tab (n), what a tab's style takes from it (e, f, g, h); g(., ., block) runs block in it. */
class e0_2(@JvmField val e: Any?, @JvmField val f: Any?, @JvmField val g: Any?, @JvmField val h: Any?) {
    @JvmField
    var n: Int = 0

    @Suppress("UNCHECKED_CAST")
    fun g(first: Any?, second: Any?, block: Any?): Any? = (block as (Any?) -> Any?).invoke(this)
}

/** The builder: the colour aliases (b), what the overrides' conversion takes (f_3), a stack's style (f), a background's (c). */
interface k0_2 {
    val b: Map<String, *>
    val f_3: Any?

    fun f(scope: e0_2, stack: components.StackComponent): Outcome<Any?, Any?>

    fun c(background: Any?, color: Any?): Outcome<Any?, Any?>

    companion object {
        /** The default shape. */
        val g: styles.ShapeSpec = styles.ShapeSpec.Rectangle(0f)
    }
}

/** A countdown's style: its date, the unit it counts from, and its stacks' styles (while counting, after the end, fallback). */
class v_2(@JvmField val a: Any?, @JvmField val b: Any?, @JvmField val c: b0_2?, @JvmField val d: b0_2?, @JvmField val e: b0_2?)

/** A sticky footer's style (w_2), a header's (c0_2), a nested stack's with its two settings (a_2). */
class w_2(@JvmField val a: b0_2?)

class c0_2(@JvmField val a: b0_2?)

class a_2(@JvmField val a: b0_2?, @JvmField val b: Any?, @JvmField val c: Any?)

/** A tab control button's style: its tab's index and id, its stack's style, what the scope gives (e, f, g, h) and its overrides. */
class l0_2(
    @JvmField val a: Int, @JvmField val b: String, @JvmField val c: b0_2?, @JvmField val d: Any?,
    @JvmField val e: Any?, @JvmField val f: Any?, @JvmField val g: Any?, @JvmField val h: Any?,
)

/** A tabs control's style: its stack's style. */
class o0_2(@JvmField val a: b0_2?)

/** A tabs component's style. */
class r0_2(
    @JvmField val a: Boolean, @JvmField val b: Any?, @JvmField val c: Any?, @JvmField val d: Any?, @JvmField val e: Any?, @JvmField val f: Any?,
    @JvmField val g: Any?, @JvmField val h: Any?, @JvmField val i: o0_2?, @JvmField val j: ErrorList<Any?>?, @JvmField val k: List<*>?, @JvmField val l: Any?,
)

/** Kind 3: an override as its presented form, unchanged. */
class h0_2(private val builder: k0_2, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(override: Any?): Any? = Success(override)
}

/**
 * Kind 0: a tabs control's style, from its stack's style in the scope it is run in; kind 18: the
 * writer of a hybrid model's products into a JSON array (see xb/e1_2.kt), which writes none.
 */
class j0_2(private val kind: Int, private val first: Any?, private val second: Any?) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? = if (kind == 18) Unit else
        when (val stack = (second as k0_2).f(scope as e0_2, (first as components.TabsControl).a)) {
            is Success -> Success(o0_2(stack.value as b0_2?))
            else -> stack
        }
}
