// Compose animation values for offsets under the obfuscated names the compiled code uses: the
// offset converter and visibility threshold ([x_2.b], [x_2.c], packed: half a pixel each way), and
// a provider of an animation state's current value (kind 0).
package k0

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.TwoWayConverter

object x_2 {
    @JvmField
    val b: TwoWayConverter<Any?, AnimationVector> = object : TwoWayConverter<Any?, AnimationVector> {}

    @JvmField
    val c = (0.5f.toRawBits().toLong() shl 32) or (0.5f.toRawBits().toLong() and 0xFFFFFFFFL)
}

class w_2(@JvmField val state: AnimationState<*, *>, @JvmField val kind: Int) : () -> Any? {
    override fun invoke() = state.b.value
}
