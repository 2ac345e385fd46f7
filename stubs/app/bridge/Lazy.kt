// Compose's lazy list scope and item provider under the names the code uses in this package: the
// scope holds the list state with its visible range; the provider gives the count, keys, content
// types and items of the interval content.
package app.bridge

import androidx.compose.runtime.Composer
import app.dispatch.ParseAccumulator

class LayoutScope(val holder: Holder) {
    class Holder(val rangeState: androidx.compose.runtime.State<Any?>)
}

class SlotContent(val scope: LayoutScope, val content: a0.h_2, val keyMap: ParseAccumulator) : b0.y_2 {
    override fun b() = content.f.b

    /** Composes the item at [index]: its interval's content with the item's index within it. */
    @Suppress("UNCHECKED_CAST")
    override fun e(index: Int, content: Any?, composer: Composer, changed: Int) {
        val interval = this.content.f.i(index)
        (interval.c.item as (Any?, Any?, Any?, Any?) -> Any?)(a0.LazyItemScopeInstance, index - interval.a, composer, 0)
    }

    override fun c(index: Int): Any = keyMap.k(index) ?: content.G(index)
    override fun a(key: Any) = keyMap.a(key)
    override fun d(index: Int): Any? = content.f.i(index).let { it.c.type(index - it.a) }
}
