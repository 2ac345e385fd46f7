// kotlinx.coroutines' main-thread scope under its obfuscated holder name.
package hd

object d_2 {
    @JvmField
    val b: bj.d0_2 = bj.g0_2.b(kotlinx.coroutines.Dispatchers.Main)
}
