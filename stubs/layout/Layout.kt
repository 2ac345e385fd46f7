// Compose's layout names the code uses in this package: coordinates and their bounds in the window,
// measurables and measured items, and the area they are placed in.
package layout

typealias Coordinates = androidx.compose.ui.layout.LayoutCoordinates
typealias MeasurableItem = androidx.compose.ui.layout.Measurable
typealias MeasuredItem = androidx.compose.ui.layout.Placeable
typealias PlacementArea = androidx.compose.ui.layout.Placeable.PlacementScope

object CoordinatesUtil {
    /** boundsInWindow: the stand-in places nothing in a window, so the bounds are the layout's size at the origin. */
    @JvmStatic
    fun boundsInWindow(coordinates: Coordinates) = androidx.compose.ui.geometry.Rect(
        0f, 0f, (coordinates.k() shr 32).toInt().toFloat(), coordinates.k().toInt().toFloat()
    )
}

/** A layout action posted until the next layout. */
typealias PendingLayoutAction = () -> Any?

/** What an effect launched for a relocation request is handed with it; no caller settles what it is. */
interface NodeHandle

/** Maps a position on the screen to the layout's own (screenToLocal, offsets packed). */
fun interface PositionMapper {
    fun screenToLocal(position: Long): Long
}

typealias PlacementScope = androidx.compose.ui.layout.Placeable.PlacementScope

/** Imported by a merged lambda whose body reads nothing of it. */
interface PlacedItem
