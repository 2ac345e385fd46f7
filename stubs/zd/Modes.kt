// The paywall library's display modes and its footer paddings (dp) under the obfuscated names the
// compiled code uses: horizontal (a) and vertical (b).
package zd

typealias u_2 = app.template.TemplateVariant

object f0_2 {
    @JvmField
    val a = 16f

    @JvmField
    val b = 8f

    /** The spec of the paywall's fade in and out: the transition's default. */
    @JvmStatic
    fun a(): androidx.compose.animation.core.AnimationSpec<Float>? = null
}
