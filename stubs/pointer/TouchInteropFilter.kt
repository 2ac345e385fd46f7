// Compose's pointer interop filter under the names the code uses: the touch handler that motion
// events go to, and the layout position the filter is told about.
package pointer

class TouchInteropFilter(private val onTouchEvent: interop.TouchCallback) {
    fun touchHandler(): interop.TouchCallback = onTouchEvent
}

/** Where a layout is, as a positioned callback receives it; only cast to. */
interface PositionInfo
