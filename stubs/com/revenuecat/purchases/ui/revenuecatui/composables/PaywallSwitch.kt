// Stand-in for the paywall library's switch measures (in dp, as floats) and thumb animations, as
// its switch thumb reads them: the checked thumb's size, the unchecked
// one's, the track's width and height, the thumb's inset, and the thumb's moves
// while pressed (at once) and otherwise; and the switch itself (a) with its colours (c).
package com.revenuecat.purchases.ui.revenuecatui.composables

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.tween

object PaywallSwitch {
    @JvmField
    val checkedThumbSize = 24f

    @JvmField
    val uncheckedThumbSize = 16f

    @JvmField
    val trackWidth = 52f

    @JvmField
    val trackHeight = 32f

    @JvmField
    val thumbInset = 4f

    @JvmField
    val pressedThumbSpec: AnimationSpec<Float> = tween(0)

    @JvmField
    val thumbSpec: AnimationSpec<Float> = tween(100)

    /** The colour scheme's colour for [role], packed. */
    @JvmStatic
    fun c(role: we.h1_2, composer: androidx.compose.runtime.Composer): Long =
        composer.consume(androidx.compose.material3.LocalColorScheme).a

    /** The switch: a control that, while [enabled], hands [onCheckedChange] the other state. */
    @JvmStatic
    fun a(checked: Boolean, onCheckedChange: Function1<Any?, Any?>, modifier: androidx.compose.ui.Modifier, enabled: Boolean, colors: we.e1_2,
          composer: androidx.compose.runtime.Composer, changed: Int) {
        composer.emit(androidx.compose.runtime.Node("Switch", modifier).apply {
            selected = checked
            this.enabled = enabled
            onClick = { onCheckedChange(!checked) }
        })
    }
}
