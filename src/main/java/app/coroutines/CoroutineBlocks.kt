package app.coroutines

import kotlinx.coroutines.CoroutineScope

/** A block run by a launched coroutine; kind 25 hands [value] to [callback]. */
class CoroutineBlocks(val callback: kotlin.jvm.functions.Function1<Any?, Unit>, val value: Any?, val extra: Any?, val kind: Int) : (CoroutineScope) -> Unit {
    override fun invoke(scope: CoroutineScope) {
        callback(value)
    }
}
