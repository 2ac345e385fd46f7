// Compose's layout modifiers under the obfuscated names the compiled code calls: a measurable's
// layout id ([a]), a layout modifier with its measure block ([b]) and a layout id ([c]).
package androidx.compose.ui.layout

import androidx.compose.ui.Modifier

data class LayoutIdElement(val layoutId: Any) : Modifier.Element

data class LayoutElement(val measure: Any) : Modifier.Element

/** A measurable that knows its layout id. */
interface LayoutIdHolder {
    val layoutId: Any?
}

object a_2 {
    @JvmStatic
    fun a(measurable: Measurable): Any? = (measurable as? LayoutIdHolder)?.layoutId

    @JvmStatic
    fun b(modifier: Modifier, measure: Any) = modifier.then(LayoutElement(measure))

    @JvmStatic
    fun c(modifier: Modifier, layoutId: Any) = modifier.then(LayoutIdElement(layoutId))
}
