// A predicate over an animation duration scale under the name the code uses: kind 2 holds while
// the scale is above 0 (animations are not paused).
package animation

class ScalePredicate(@JvmField val kind: Int, completion: Any?) : suspend (Any?) -> Boolean {
    override suspend fun invoke(p1: Any?): Boolean = (p1 as Number).toFloat() > 0f
}
