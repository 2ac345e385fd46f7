// ConstraintLayout's placement of a placeable at its solved frame under the name the code uses.
package placement

object FramePlacement {
    @JvmStatic
    fun placeWithFrame(area: PlacementScope, placeable: Placeable, frame: frames.WidgetFrame) =
        area.placeRelative(placeable, frame.left, frame.top)
}
