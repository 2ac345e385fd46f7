// The paywall library's spacing as Compose padding, under the name its carousel calls: the
// paywall's conversion (layout.ListItemRenderer.resolve).
package app.layout

import styles.Spacing

object PaddingConverter {
    @JvmStatic
    fun toPaddingValues(spacing: Spacing, mirrored: Boolean) = layout.ListItemRenderer.resolve(spacing, mirrored)
}
