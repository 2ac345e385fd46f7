// Compose node helpers under the names the code uses in this package: a content draw scope,
// drawing a shape's path with a brush (recorded), and reading a composition local from a node,
// which is not in a composition here, so it gives the local's default.
package nodes

import androidx.compose.runtime.CompositionLocal

typealias ContentDrawer = b2.k0_2

object DrawHelpers {
    @JvmStatic
    fun drawShapeDefault(drawer: ContentDrawer, path: Any?, brush: Any?, alpha: Float, style: Any?, defaults: Int) {
        drawer.requests.add("drawPath" to listOf(path, brush, alpha))
    }
}

object NodeLocals {
    @JvmStatic
    fun <T> read(node: Any?, local: CompositionLocal<T>): T = local.defaultValue()
}
