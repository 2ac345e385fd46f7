// The paywall library's display modes and its footer paddings (dp) under the obfuscated names the
// compiled code uses: horizontal (a) and vertical (b), and its package buttons' measures.
package zd

object f0_2 {
    @JvmField
    val a = 16f

    @JvmField
    val b = 8f

    /** Corner radius (d) and border width (e) of a package button. */
    @JvmField
    val d = 12f

    @JvmField
    val e = 1f

    /** The spec of the paywall's fade in and out: the transition's default. */
    @JvmStatic
    fun a(): androidx.compose.animation.core.AnimationSpec<Float>? = null
}
