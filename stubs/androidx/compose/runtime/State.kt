// Stand-in for Compose's state holders: plain boxes. A write of a new value composes again every
// composition that read the state.
package androidx.compose.runtime

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.callbackFlow
import kotlin.reflect.KProperty

interface State<out T> {
    val value: T
}

interface MutableState<T> : State<T> {
    override var value: T
}

private class StateBox<T>(private var current: T) : MutableState<T> {
    private val readers = LinkedHashSet<Composer>()

    override var value: T
        get() {
            Composer.current?.let(readers::add)
            return current
        }
        set(value) {
            if (value == current) return
            current = value
            readers.toList().forEach { it.recompose() }
            stateWriteObservers.forEach { it() }
        }
}

/** Told after every state write, so that a snapshotFlow can read its block again. */
internal val stateWriteObservers = java.util.concurrent.CopyOnWriteArrayList<() -> Unit>()

/** A flow of [block]'s value: the first at once, then each new one after a state it reads is written. */
fun <T> snapshotFlow(block: () -> T): Flow<T> = callbackFlow {
    var last = block()
    send(last)
    val observer = {
        val value = block()
        if (value != last) {
            last = value
            trySend(value)
        }
    }
    stateWriteObservers.add(observer)
    awaitClose { stateWriteObservers.remove(observer) }
}.buffer(Channel.UNLIMITED)

fun <T> mutableStateOf(value: T): MutableState<T> = StateBox(value)

/** An int state: [intValue], read and written as compiled code does with [h] and [i]. */
class MutableIntState(value: Int) {
    private val box = StateBox(value)

    var intValue: Int
        get() = box.value
        set(value) {
            box.value = value
        }

    fun h() = intValue
    fun i(value: Int) {
        intValue = value
    }
}

fun mutableIntStateOf(value: Int) = MutableIntState(value)

/** Computed again on each read, so it follows the states it reads. */
fun <T> derivedStateOf(calculation: () -> T): State<T> = object : State<T> {
    override val value: T get() = calculation()
}

operator fun <T> State<T>.getValue(thisObj: Any?, property: KProperty<*>): T = value

operator fun <T> MutableState<T>.setValue(thisObj: Any?, property: KProperty<*>, value: T) {
    this.value = value
}
