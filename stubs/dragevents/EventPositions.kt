// A drop event's position (packed offset) under the name the code uses.
package dragevents

object EventPositions {
    @JvmStatic
    fun positionOf(event: input.DropEvent) = geometry.PackedInts.pack(event.dragEvent.x.toRawBits(), event.dragEvent.y.toRawBits())
}
