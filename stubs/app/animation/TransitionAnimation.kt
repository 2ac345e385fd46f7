// Compose's transition animation state under the names the code uses in this package: the values
// it animates between, its animation, the converter and spec it is built with, the transition it
// belongs to, and whether it is finished or starts on the next frame. Frames never come here, so
// a new animation waits at its start.
package app.animation

import androidx.compose.runtime.MutableState

class PurchasesConfig(var initialValue: Any?, var targetValue: Any?, val converter: Any?, val transition: Transition) {
    var animation: Any? = null
    var isFinished = true
    var startOnNextFrame = false

    class Transition {
        val refreshNeeded: MutableState<Any?> = androidx.compose.runtime.mutableStateOf(false)
    }
}

/** The animation spec an animation is rebuilt with. */
interface ConfigSource

/** TargetBasedAnimation(spec, converter, initial, target, initialVelocity) */
class TargetAnimation(val spec: ConfigSource, val converter: Any?, val initialValue: Any?, val targetValue: Any?, val initialVelocity: Any?)
