/*
 * A one-argument lambda whose kind selects a fixed action; the companion holds one shared instance
 * with arity 1 for each kind from 0 to 5.
 */
package app.billing2

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import kotlin.jvm.internal.Lambda

class PresetLambda(arity: Int, @JvmField val kind: Int) : Lambda<Any?>(arity), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                // Kind 0 only checks that its argument is a String and returns null.
                p1 as String
                null
            }
            1 -> {
                val k = p1 as SemanticsPropertyReceiver
                j2.w_2.f(k)
                Unit
            }
            2 -> {
                val k = p1 as SemanticsPropertyReceiver
                j2.w_2.f(k)
                val s = j2.u_2.s
                val property = j2.w_2.a[10]
                // Kind 2 runs the same j2.w_2.f step as kind 1, then calls s.a with the receiver
                // and -1.0F.
                s.a(k, -1.0F)
                Unit
            }
            3 -> {
                val r = p1 as Modifier
                // Kind 3 returns the result of d_2.b applied to the given Modifier with 1.0f.
                androidx.compose.foundation.layout.d_2.b(r, 1.0f)
            }
            4 -> {
                (p1 as z2.l_2).a
                // Kind 4 returns the z2.j value built from nj.k_2.b(-180, 0).
                z2.j(nj.k_2.b(-180, 0))
            }
            else -> {
                // Any other kind only casts to PlacementScope, so an argument of another type
                // throws ClassCastException.
                p1 as Placeable.PlacementScope
                Unit
            }
        }
    }

    companion object {
        @JvmField
        val KIND_ZERO = PresetLambda(1, 0)

        @JvmField
        val KIND_ONE = PresetLambda(1, 1)

        @JvmField
        val KIND_TWO = PresetLambda(1, 2)

        @JvmField
        val KIND_THREE = PresetLambda(1, 3)

        @JvmField
        val KIND_FOUR = PresetLambda(1, 4)

        @JvmField
        val KIND_FIVE = PresetLambda(1, 5)
    }
}
