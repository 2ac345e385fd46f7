/*
 * Pairs a Context with a scale; the tag joins class name and scale.
 */
package unnamed

import android.content.Context

class ContextHolder(
    val context: Context,
    val scale: Float,
) {
    val tag = "${ContextHolder::class.java.name}-$scale"
}
