/*
 * Pairs a highlight color with an animation spec and builds a j1.o0_2 from that color once, at
 * construction.
 */
package app.paywall5

import androidx.compose.animation.core.AnimationSpec

class FadeParams(@JvmField val highlightColor: Long, animationSpec: AnimationSpec<*>) {
    @JvmField
    val animationSpec: AnimationSpec<*> = animationSpec

    @JvmField
    val brush: j1.o0_2 = j1.o0_2(highlightColor)

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is FadeParams) {
            return false
        }
        // Colors are compared through j1.q_2.c rather than ==, and brush takes no part in
        // equality.
        if (!j1.q_2.c(highlightColor, other.highlightColor)) {
            return false
        }
        if (animationSpec != other.animationSpec) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // The hash is 31 times the color hash plus the spec hash, covering the same two fields
        // that equals checks.
        val first = highlightColor.hashCode() * 31
        return animationSpec.hashCode() + first
    }

    override fun toString(): String {
        val builder = StringBuilder("Fade(highlightColor=")
        q0.a_2.r(highlightColor, builder, ", animationSpec=")
        return builder.append(animationSpec).append(')').toString()
    }
}
