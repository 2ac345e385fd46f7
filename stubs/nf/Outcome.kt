// Stand-in for the paywall library's result of building a paywall's styles: a value, or every
// error found, first and rest. The obfuscated names are the same types.
package nf

sealed class Outcome<out V, out E>

class Success<out V>(@JvmField val value: V) : Outcome<V, Nothing>() {
    val a: V get() = value

    override fun equals(other: Any?) = other is Success<*> && other.value == value
    override fun hashCode() = value.hashCode()
    override fun toString() = "Success($value)"
}

class Failure<out E>(@JvmField val error: E) : Outcome<Nothing, E>() {
    val a: E get() = error

    override fun toString() = "Failure($error)"
}

/** A list that has at least its first element. */
class ErrorList<out E>(@JvmField val first: E, @JvmField val rest: List<E>) {
    val a: E get() = first
    val all: List<E> get() = listOf(first) + rest

    override fun toString() = all.toString()
}
