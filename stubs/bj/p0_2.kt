// kotlinx.coroutines' Dispatchers under their obfuscated name; `a` is the default dispatcher.
package bj

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object p0_2 {
    @JvmField
    val a: CoroutineDispatcher = Dispatchers.Default
}
