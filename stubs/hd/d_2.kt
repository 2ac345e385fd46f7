// kotlinx.coroutines' main-thread scope under its obfuscated holder name (on the main looper's
// dispatcher: no Android Main dispatcher is served).
package hd

object d_2 {
    @JvmField
    val b: bj.d0_2 = bj.g0_2.b(app.paywall5.DispatcherFactory() as kotlin.coroutines.CoroutineContext)
}
