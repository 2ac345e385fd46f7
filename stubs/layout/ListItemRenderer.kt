// One holder name that R8 gave several libraries' statics: the pigeon message classes' equality
// helpers, Firestore's hard asserts, and the paywall library's spacing conversion (a spacing in dp as Compose padding, the
// leading side first or, mirrored, the trailing one), a list item's content that a merged body
// composes (no caller settles what it shows, so it emits nothing), and Compose's translation
// responses hand-off.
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

    /** Offset(x, y), packed, as the paywall library's shared holder calls it (Compose's). */
    @JvmStatic
    fun packOffset(x: Float, y: Float) = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)

    @JvmStatic
    fun render(content: spec.ListItemContent, composer: androidx.compose.runtime.Composer, changed: Int) = Unit

    /** A legacy list item of the paywall library (restarted by app/flow/DispatchLambda kind 7); no caller settles what it shows. */
    @JvmStatic
    fun Render(localizer: app.localization.Localizer, modifier: androidx.compose.ui.Modifier, composer: androidx.compose.runtime.Composer, changed: Int) = Unit

    /** Firestore's hardAssert: fails with an internal error when [condition] is false. */
    @JvmStatic
    fun assertTrue(message: String, condition: Boolean) {
        if (!condition) throw IllegalStateException("INTERNAL ASSERTION FAILED: $message")
    }

    /** Firestore's check that a stream has started. */
    @JvmStatic
    fun requireNotStarted(message: String, started: Boolean) = assertTrue(message, started)

    /** Firestore's fail: an internal error with the formatted message. */
    @JvmStatic
    fun fail(format: String, vararg args: Any?): Nothing = throw IllegalStateException("INTERNAL ASSERTION FAILED: " + String.format(format, *args))

    /** Compose's content capture hands the translation responses to its manager. */
    @JvmStatic
    fun render(context: rendering.RenderContext, responses: android.util.LongSparseArray<*>) {
        context.responses = responses
    }
}
