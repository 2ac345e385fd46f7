// Stand-in for the paywall library's switch measures (in dp, as floats) and thumb animations, as
// its switch thumb reads them: the checked thumb's size (a), the unchecked
// one's (b), the track's width (c) and height (d), the thumb's inset (e), and the thumb's moves
// while pressed (f: at once) and otherwise (g); and the switch itself (a) with its colours (c).
package com.revenuecat.purchases.ui.revenuecatui.composables

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.tween

object PaywallSwitch {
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

    /** The colour scheme's colour for [role], packed. */
    @JvmStatic
    fun c(role: we.h1_2, composer: androidx.compose.runtime.Composer): Long =
        composer.consume(androidx.compose.material3.LocalColorScheme).a

    /** The switch: a control that, while [enabled], hands [onCheckedChange] the other state. */
    @JvmStatic
    fun a(checked: Boolean, onCheckedChange: pi.c_2, modifier: androidx.compose.ui.Modifier, enabled: Boolean, colors: we.e1_2,
          composer: androidx.compose.runtime.Composer, changed: Int) {
        composer.emit(androidx.compose.runtime.Node("Switch", modifier).apply {
            selected = checked
            this.enabled = enabled
            onClick = { onCheckedChange(!checked) }
        })
    }
}
