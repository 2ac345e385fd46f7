// Material 3's snackbar animatedOpacity under the obfuscated name the compiled code uses: to 1
// when visible, 0 when not, then the finish callback.
package ff

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector

class i_2(
    @JvmField val animatable: Animatable<Any?, AnimationVector>, @JvmField val visible: Boolean, @JvmField val spec: Any?,
    @JvmField val onFinish: () -> Any?, completion: Any?,
) : suspend (bj.d0_2) -> Unit {
    override suspend fun invoke(scope: bj.d0_2) {
        Animatable.c(animatable, if (visible) 1f else 0f, spec, null, null, 0)
        onFinish()
    }
}
