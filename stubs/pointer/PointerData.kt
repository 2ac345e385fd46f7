// Compose's pointer input data under the names the code uses in this package: a pointer as an
// input event gives it, the state kept of a pointer while it is down, and the change made from
// both (positions packed offsets).
package pointer

class PointerData(
    val id: Long, val uptime: Long, val positionOnScreen: Long, val position: Long, val down: Boolean,
    val pressure: Float, val type: Int, val historical: List<*>, val scrollDelta: Long, val originalPosition: Long,
)

class PointerState(val uptime: Long, val positionOnScreen: Long, val down: Boolean)

class PointerChange(
    val id: Long, val uptime: Long, val position: Long, val down: Boolean, val pressure: Float,
    val previousUptime: Long, val previousPosition: Long, val previousDown: Boolean, val type: Int,
    val historical: List<*>, val scrollDelta: Long, val originalPosition: Long,
)
