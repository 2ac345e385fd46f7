// Compose's draw transform under the obfuscated name the compiled code uses: it moves the draw
// context's canvas; [b] is the context. The same name is cast to for a text field's selection
// manager, whose selection ([C]) nothing here changes.
package x7

class i_2(@JvmField val b: Any?) {
    /** translate */
    fun B(dx: Float, dy: Float) = (b as l1.DrawContext).canvas.translate(dx, dy)
    fun translate(dx: Float, dy: Float) = B(dx, dy)

    fun C(value: Any?, position: Long, isStartHandle: Boolean, adjustment: Any?) = Unit
}

typealias DrawTransform = i_2
