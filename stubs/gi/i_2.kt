// Kotlin's EmptyCoroutineContext under its obfuscated name; `a` is its instance.
package gi

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object i_2 {
    @JvmField
    val a: CoroutineContext = EmptyCoroutineContext
}
