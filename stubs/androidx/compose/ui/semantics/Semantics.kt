// Stand-in for Compose's semantics: properties set in a block are kept on the modifier chain.
package androidx.compose.ui.semantics

import androidx.compose.ui.Modifier

interface SemanticsPropertyReceiver {
    operator fun set(key: String, value: Any?)

    operator fun <T> set(key: SemanticsPropertyKey<T>, value: T) = set(key.name, value)
}

/** A semantics property, by its name. */
class SemanticsPropertyKey<T>(val name: String) {
    /** setValue on [receiver], as compiled code calls it. */
    fun a(receiver: SemanticsPropertyReceiver, value: T) = receiver.set(name, value)
}

/** Semantics properties that compiled code sets under their obfuscated names. */
object SemanticsProperties {
    @JvmField
    val v = SemanticsPropertyKey<Unit>("v")

    @JvmField
    val w = SemanticsPropertyKey<Unit>("w")
}

/** clearAndSetSemantics: the descendants' semantics give way to what [properties] sets. */
class ClearAndSetSemanticsElement(val properties: (SemanticsPropertyReceiver) -> Any?) : Modifier.Element

class SemanticsElement(val properties: Map<String, Any?>, val mergeDescendants: Boolean = false) : Modifier.Element

fun Modifier.semantics(mergeDescendants: Boolean = false, properties: SemanticsPropertyReceiver.() -> Unit): Modifier {
    val values = LinkedHashMap<String, Any?>()
    object : SemanticsPropertyReceiver {
        override fun set(key: String, value: Any?) {
            values[key] = value
        }
    }.properties()
    return then(SemanticsElement(values, mergeDescendants))
}

var SemanticsPropertyReceiver.isTraversalGroup: Boolean
    get() = error("write-only")
    set(value) = set("isTraversalGroup", value)

/** A node's semantics properties by key: [g] gets one, [c] tells whether one is set. */
class SemanticsConfiguration {
    /** The properties, as compiled code reads them. */
    @JvmField
    val a = Properties()

    class Properties : LinkedHashMap<Any, Any?>() {
        fun g(key: Any): Any? = get(key)
    }

    fun c(key: Any) = a.containsKey(key)

    /** Whether the node merges its descendants' semantics, and whether it clears them. */
    var merging = false
    var clearing = false
}

/** A node of the semantics tree with its configuration [d]. */
class SemanticsNode(@JvmField val d: SemanticsConfiguration)
