// kotlinx.coroutines' main dispatcher under the obfuscated names the compiled code reads: the main
// dispatcher (a) and its immediate form (f_3), both the main looper's here.
package gj

object m_2 {
    @JvmField
    val a = MainDispatchers
}

object MainDispatchers {
    @JvmField
    val f_3: kotlin.coroutines.CoroutineContext = androidx.compose.runtime.MainDispatcher
}
