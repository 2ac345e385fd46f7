// A stack partial as the paywall library's style builder reads it (kind 26 of
// app.paywall2.DispatchingFunction): colour (f), fallback colour (e), border (j), shadow (k) and a
// nested stack (l: its stack a, with two settings b and c). No caller makes one.
package nd

class StackPartial(@JvmField val e: Any?, @JvmField val f: Any?, @JvmField val j: styles.BorderSpec?, @JvmField val k: styles.ShadowStyles?, @JvmField val l: NestedStack?)

class NestedStack(@JvmField val a: components.StackComponent, @JvmField val b: Any?, @JvmField val c: Any?)
