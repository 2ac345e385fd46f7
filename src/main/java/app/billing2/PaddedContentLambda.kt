/*
 * A three-argument composable lambda whose kind selects how the stored content is shown: kind 0
 * calls it directly, kind 1 calls it unless a bitmask test and composer.B() both pass, and any
 * other kind places it inside a layout node padded by the given PaddingValues. The third argument
 * is an int bitmask, and kinds other than 0 test bits of it before choosing between composer.S()
 * and emitting the content.
 */
package app.billing2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

class PaddedContentLambda(
    @JvmField val content: y0.c_2,
    @JvmField val kind: Int,
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (kind) {
            0 -> {
                p1 as s.o_2
                val composer = p2 as Composer
                (p3 as Number).toInt()
                this.content.invoke(composer, 0)
                Unit
            }
            1 -> {
                p1 as ColumnScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // The 0x11 mask must equal 16, meaning bit 0x10 is set and bit 0x1 is clear; for
                // example changed 16 qualifies but 17 does not.
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.S()
                } else {
                    this.content.invoke(composer, 0)
                }
                Unit
            }
            else -> {
                val padding = p1 as PaddingValues
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // If both bits of mask 6 are clear, 4 or 2 is ORed in according to
                // composer.f(padding); for example changed 0 with f returning true gives dirty 4,
                // while changed 2 is kept as it is.
                val dirty = if ((changed and 6) == 0) changed or (if (composer.f(padding)) 4 else 2) else changed
                // The 0x13 mask must equal 18, so bits 0x10 and 0x2 are set and 0x1 is clear;
                // dirty 0x12 passes this test, while 0x14 gives 16 and does not.
                if ((dirty and 0x13) == 18 && composer.B()) {
                    composer.S()
                } else {
                    // Emits the layout node that hosts the padded content.
                    val modifier = androidx.compose.foundation.layout.a_2.i(
                        androidx.compose.foundation.layout.d_2.c,
                        padding
                    )
                    val alignment = c1.d_2.n
                    val measurePolicy = z.u_2.a(z.l_2.c, alignment, composer, 54)
                    val compositeKeyHash = q0.z_2.q(composer)
                    val localMap = composer.l()
                    val materialized = c1.a_2.c(modifier, composer)
                    val factory = b2.i_2.b
                    // Which of composer.k(factory) and composer.m0() runs depends on composer.S,
                    // and only after that are the policy, locals, hash and modifier written.
                    composer.c0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.m0()
                    }
                    q0.z_2.z(measurePolicy, b2.i_2.f, composer)
                    q0.z_2.z(localMap, b2.i_2.e, composer)
                    val setCompositeKeyHash = b2.i_2.i
                    // The key hash is written when composer.S is set or composer.M() differs from
                    // the hash read earlier, so an unchanged hash is not written again.
                    if (composer.S || composer.M() != compositeKeyHash) {
                        q0.a_2.q(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    q0.z_2.z(materialized, b2.i_2.c, composer)
                    content.invoke(composer, 0)
                    // Runs after the content call, so it comes last in the sequence that
                    // composer.c0() began.
                    composer.q(true)
                }
                Unit
            }
        }
    }
}
