// Compose's effect coroutines under the obfuscated names the compiled code launches: the press
// detection of a pointer input (kind 7), which waits for presses, and here none come, and the
// animation of a value to each new target that a state takes (kind 10).
package a5

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.awaitCancellation

class d_2(
    @JvmField val scope: Any?, @JvmField val pressed: Any?, @JvmField val source: Any?,
    @JvmField val onTap: Any?, completion: Any?, @JvmField val kind: Int,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(pointerScope: Any?) = awaitCancellation()
}

class c_2(@JvmField val target: State<Any?>, @JvmField val animatable: Animatable<Any?, *>, completion: Any?, @JvmField val kind: Int) :
    suspend (bj.d0_2) -> Unit {
    override suspend fun invoke(scope: bj.d0_2) = snapshotFlow { target.value }.collect { animatable.animateTo(it) }
}
