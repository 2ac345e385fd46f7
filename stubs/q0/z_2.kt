// Compose runtime helpers under the obfuscated names the compiled code calls.
package q0

import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Node
import androidx.compose.runtime.State
import androidx.compose.runtime.cache
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

object z_2 {
    /** Updater.set: applies [setter] with [value] to the node being built. */
    @JvmStatic
    fun <T> z(value: T, setter: Function2<Node, T, Unit>, composer: Composer) =
        composer.apply(value) { setter(this, it) }

    /** currentCompositeKeyHash */
    @JvmStatic
    fun q(composer: Composer) = composer.compositeKeyHash

    /** updateChangedFlags */
    @JvmStatic
    fun C(flags: Int) = androidx.compose.runtime.updateChangedFlags(flags)

    /** mutableStateOf */
    @JvmStatic
    fun u(value: Any?): MutableState<Any?> = mutableStateOf(value)

    /** derivedStateOf */
    @JvmStatic
    fun o(calculation: () -> Any?): State<Any?> = derivedStateOf(calculation)

    /** rememberUpdatedState: a remembered state that holds the latest [value]. */
    @JvmStatic
    fun x(value: Any?, composer: Composer): State<Any?> =
        composer.cache(false) { mutableStateOf(value) }.also { it.value = value }

    /** CompositionLocalMap.read: the value of [local] in [map], or its default. */
    @JvmStatic
    fun v(map: Map<CompositionLocal<*>, Any?>, local: CompositionLocal<*>): Any? =
        if (map.containsKey(local)) map[local] else local.defaultValue()

    /** LaunchedEffect(key) and LaunchedEffect(key1, key2), [block] a compiled suspend lambda. */
    @JvmStatic
    fun g(key: Any?, block: Any, composer: Composer) = LaunchedEffect(key, null, launchable(block))

    @JvmStatic
    fun f(key1: Any?, key2: Any?, block: Any, composer: Composer) = LaunchedEffect(key1, key2, launchable(block))

    /**
     * DisposableEffect(key): [effect] runs once composition is applied and again when the key
     * changes; what it returned is disposed first, and when the composition ends.
     */
    @JvmStatic
    fun d(key: Any?, effect: (Any?) -> Any?, composer: Composer) =
        androidx.compose.runtime.DisposableEffect(key, effect)

    /** The remembered composition's coroutine scope (createCompositionCoroutineScope). */
    @JvmStatic
    fun m(composer: Composer): bj.d0_2 = bj.g0_2.b(composer.scope.coroutineContext)

    /** snapshotFlow */
    @JvmStatic
    fun A(block: () -> Any?) = snapshotFlow(block)

    /** The context's frame clock (monotonicFrameClock). */
    @JvmStatic
    fun r(context: kotlin.coroutines.CoroutineContext) = androidx.compose.runtime.NoFrameClock

    /** Runs a compiled suspend lambda of a scope and a continuation as a suspend block. */
    @Suppress("UNCHECKED_CAST")
    private fun launchable(block: Any): suspend CoroutineScope.() -> Unit = {
        val receiver = bj.g0_2.b(coroutineContext)
        suspendCoroutineUninterceptedOrReturn<Any?> { (block as (Any?, Any?) -> Any?).invoke(receiver, it) }
    }
}
