// Stand-in for Compose's state holders: plain boxes. A write of a new value composes again every
// composition that read the state.
package androidx.compose.runtime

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
        }
}

fun <T> mutableStateOf(value: T): MutableState<T> = StateBox(value)

/** Computed again on each read, so it follows the states it reads. */
fun <T> derivedStateOf(calculation: () -> T): State<T> = object : State<T> {
    override val value: T get() = calculation()
}

operator fun <T> State<T>.getValue(thisObj: Any?, property: KProperty<*>): T = value

operator fun <T> MutableState<T>.setValue(thisObj: Any?, property: KProperty<*>, value: T) {
    this.value = value
}
