// Compose text field state under the names the code uses: the last text layout it was given.
package layout

class BoxState(@JvmField val textState: Text) {
    class Text {
        @JvmField
        var lastLayout: textlayout.TextLayoutInfo? = null
    }
}

/**
 * A Compose state holder with an origin and limits; what its transform does no caller settles, so
 * it gives the offset back.
 */
class StateHolderImpl(@JvmField val origin: Long, @JvmField val limits: Any?) {
    companion object {
        @JvmStatic
        fun transform(holder: StateHolderImpl, origin: Long, offset: Long, limits: Any?): Long = offset
    }
}
