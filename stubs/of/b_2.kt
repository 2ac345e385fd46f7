// One obfuscated name that R8 gave classes of several libraries. The paywall library's part: its
// icon composable (d) and Kotlin's coerceIn for floats (h), as statics.
package of

import androidx.compose.runtime.Node

open class b_2 {
    companion object {
        /** The paywall's icon of [type] in [color]; [defaults] marks the arguments left out. */
        @JvmStatic
        fun d(type: app.paywall5.ButtonType, modifier: c1.r_2?, color: Long, composer: q0.r_2, changed: Int, defaults: Int) {
            composer.emit(Node("Icon", modifier ?: androidx.compose.ui.Modifier).apply { description = type.name.lowercase() })
        }

        /** value.coerceIn(min, max), the largest value given as a number of any kind. */
        @JvmStatic
        fun h(value: Float, min: Float, max: Number): Float = value.coerceIn(min, max.toFloat())
    }
}
