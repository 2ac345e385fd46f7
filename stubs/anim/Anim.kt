// Compose's animated content pieces under the names the code uses in this package: an item being
// animated with its state's z index, the content scope's measured sizes by target state, and the
// size transform with the spec it gives for a change of size.
package anim

class AnimatedItem(val state: ItemState) {
    class ItemState(private val z: Float = 0f) {
        fun zIndex() = z
    }
}

class ContentScope {
    val sizeMap = HashMap<Any?, Any?>()
}

class SizeTransform(val sizeSpec: (Any?, Any?) -> Any?)

class SizeTransformHolder(val sizeTransform: androidx.compose.runtime.State<Any?>)
