// kotlinx.coroutines' CoroutineScope under its obfuscated name; n() is its coroutine context.
package bj

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

interface d0_2 : CoroutineScope {
    fun n(): CoroutineContext = coroutineContext
}
