// One holder name that R8 gave two libraries' statics: the pigeon message classes' equality
// helpers, and the paywall library's spacing conversion (a spacing in dp as Compose padding, the
// leading side first or, mirrored, the trailing one).
package layout

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp
import styles.Spacing

object ListItemRenderer {
    @JvmStatic
    fun nullSafeEquals(a: Any?, b: Any?): Boolean = a == b

    @JvmStatic
    fun nullSafeHash(value: Any?): Int = value?.hashCode() ?: 0

    @JvmStatic
    fun resolve(spacing: Spacing, mirrored: Boolean): PaddingValues = PaddingValues(
        Dp(if (mirrored) spacing.trailing else spacing.leading), Dp(spacing.top),
        Dp(if (mirrored) spacing.leading else spacing.trailing), Dp(spacing.bottom),
    )
}
