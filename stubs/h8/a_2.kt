// One holder name that R8 gave statics of several libraries: Compose's painterResource, Kotlin's
// listOf(element) and the paywall library's border modifier and stack view (h: a carousel's
// page), under the obfuscated names the compiled code calls.
package h8

import androidx.compose.runtime.Composer
import androidx.compose.runtime.cache
import androidx.compose.ui.graphics.painter.ResourcePainter
import androidx.compose.ui.platform.LocalContext
import app.properties.BorderStyle
import nf.Outcome

object a_2 {
    /** painterResource(id): a painter of the app's drawable [id], named by its entry name. */
    @JvmStatic
    fun R(id: Int, composer: Composer) = composer.cache(false) {
        ResourcePainter(id, composer.consume(LocalContext).resources.getResourceEntryName(id))
    }

    /** listOf(element) (CollectionsKt.listOf(null) in Java would take its vararg form). */
    @JvmStatic
    fun K(element: Any?): List<Any?> = java.util.Collections.singletonList(element)

    /** LazyLayoutPinnableItem(key, index, pinnedItemList, content): the item's content, composed. */
    @JvmStatic
    fun c(key: Any?, index: Int, pinnedItemList: Any?, content: y0.c_2, composer: Composer, changed: Int) {
        content.invoke(composer, 0)
    }

    /** The path of [shape]'s outline at the packed [size], moved by [offset] when one is given. */
    @JvmStatic
    fun b0(shape: androidx.compose.ui.graphics.Shape, size: Long, layoutDirection: androidx.compose.ui.unit.LayoutDirection,
           density: androidx.compose.ui.unit.Density, offset: i1.b_2?): j1.i_2 {
        val path = (shape.a(size, layoutDirection, density) as j1.b0_2).path
        if (offset != null) path.a.offset(i1.e_2.d(offset.a), i1.e_2.b(offset.a))
        return path
    }

    @JvmStatic
    fun V(modifier: androidx.compose.ui.Modifier, border: BorderStyle, shape: androidx.compose.ui.graphics.Shape) = paywall.PaywallUtils.border(modifier, border, shape)

    @JvmStatic
    fun h(
        page: app.checkout2.b0_2, state: app.paywall.state.PaywallState, onClick: Function2<*, *, *>, modifier: androidx.compose.ui.Modifier?, onDismiss: Any?, enabled: Boolean,
        spacing: Float, environment: app.paywall.environment.ComponentEnvironment, composer: Composer, changed: Int, defaults: Int,
    ) {
        @Suppress("UNCHECKED_CAST")
        app.ui.components.StackComponentView(page.component, state, onClick as (Any?, Any?) -> Unit, modifier ?: androidx.compose.ui.Modifier, {}, enabled, spacing, environment)
    }

    /** The paywall library's conversion of each of [items] by [transform]: the values, or the first error. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun c0(items: List<*>, context: Any?, transform: Any?): Outcome<Any?, Any?> {
        val values = ArrayList<Any?>()
        for (item in items) {
            when (val result = (transform as (Any?) -> Any?).invoke(item) as Outcome<Any?, Any?>) {
                is nf.Success -> values.add(result.value)
                is nf.Failure -> return result
            }
        }
        return nf.Success(values)
    }
}
