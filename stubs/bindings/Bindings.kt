// Stand-in for the paywall library's bindings of an input component's value to the paywall's
// fields: each binds a field (by key) to a fixed value or to what was input, and each field has
// a schema that a value must match.
package bindings

sealed interface ValueSource

class FixedValue(@JvmField val value: Any?) : ValueSource

object InputValue : ValueSource

class ValueFieldBinding(@JvmField val key: String, @JvmField val source: ValueSource)

/** What a field accepts; no caller settles more of a schema than that. */
fun interface ValueSchema {
    fun accepts(value: Any?): Boolean
}
