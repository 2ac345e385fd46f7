// Compose's Size and Rect under the names the code uses in this package.
package geometry

typealias Size = androidx.compose.ui.geometry.Size
typealias Rect = androidx.compose.ui.geometry.Rect

/** A packed size's width. */
object Sizes {
    @JvmStatic
    fun width(size: Long) = i1.e_2.d(size)
}
