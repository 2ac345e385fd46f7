// Stand-in for the paywall library's switch measures (in dp, as floats) and thumb animations, under
// the obfuscated holder name its switch thumb reads: the checked thumb's size (a), the unchecked
// one's (b), the track's width (c) and height (d), the thumb's inset (e), and the thumb's moves
// while pressed (f: at once) and otherwise (g).
package com.revenuecat.purchases.ui.revenuecatui.composables

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.tween

object b_2 {
    @JvmField
    val a = 24f

    @JvmField
    val b = 16f

    @JvmField
    val c = 52f

    @JvmField
    val d = 32f

    @JvmField
    val e = 4f

    @JvmField
    val f: AnimationSpec<Float> = tween(0)

    @JvmField
    val g: AnimationSpec<Float> = tween(100)
}
