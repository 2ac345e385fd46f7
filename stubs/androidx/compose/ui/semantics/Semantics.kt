// Stand-in for Compose's semantics: properties set in a block are kept on the modifier chain.
package androidx.compose.ui.semantics

import androidx.compose.ui.Modifier

interface SemanticsPropertyReceiver {
    operator fun set(key: String, value: Any?)
}

class SemanticsElement(val properties: Map<String, Any?>) : Modifier.Element

fun Modifier.semantics(properties: SemanticsPropertyReceiver.() -> Unit): Modifier {
    val values = LinkedHashMap<String, Any?>()
    object : SemanticsPropertyReceiver {
        override fun set(key: String, value: Any?) {
            values[key] = value
        }
    }.properties()
    return then(SemanticsElement(values))
}

var SemanticsPropertyReceiver.isTraversalGroup: Boolean
    get() = error("write-only")
    set(value) = set("isTraversalGroup", value)
