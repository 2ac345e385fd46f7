// Compose's pointerInput modifier under the obfuscated name the compiled code calls: the element
// keeps its key and the block that would handle pointer events; none come here.
package v1

import androidx.compose.ui.Modifier

data class PointerInputElement(val key: Any?, val block: Any?) : Modifier.Element

object a0_2 {
    @JvmStatic
    fun a(modifier: Modifier, key: Any?, block: (Any?, Any?) -> Any?) = modifier.then(PointerInputElement(key, block))
}
