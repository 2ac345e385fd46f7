/*
 * Character span that sets the text paint to fill or to stroke from a PaintStyle. When stroking,
 * it copies width, miter, join and cap from the StrokeStyle.
 */
package ui.text

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import drawing.FillStyle
import drawing.PaintStyle
import drawing.StrokeStyle

/**
 * Sets the text paint to fill or stroke; any other PaintStyle throws NoWhenBranchMatchedException.
 */
class PaintStyleSpan(val style: PaintStyle) : CharacterStyle(), UpdateAppearance {
  override fun updateDrawState(paint: TextPaint?) {
    // A null paint returns without changing anything.
    with(paint ?: return) {
      // The label is needed because inside with(paint) a bare `style` would resolve to the paint's
      // own style property.
      when (val drawStyle = this@PaintStyleSpan.style) {
        FillStyle -> this.style = Paint.Style.FILL
        is StrokeStyle -> {
          this.style = Paint.Style.STROKE
          strokeWidth = drawStyle.width
          strokeMiter = drawStyle.miter
          // join codes: 0 miter, 1 round, 2 bevel
          strokeJoin = when (drawStyle.join) {
            // Codes outside 0 to 2 fall back to MITER, and unknown cap codes likewise fall back to
            // BUTT.
            0 -> Paint.Join.MITER
            1 -> Paint.Join.ROUND
            2 -> Paint.Join.BEVEL
            else -> Paint.Join.MITER
          }
          // cap codes: 0 butt, 1 round, 2 square
          strokeCap = when (drawStyle.cap) {
            0 -> Paint.Cap.BUTT
            1 -> Paint.Cap.ROUND
            2 -> Paint.Cap.SQUARE
            else -> Paint.Cap.BUTT
          }
          // Removes any path effect already on the paint, so the stroke is drawn plain.
          pathEffect = null
        }
        else -> throw NoWhenBranchMatchedException()
      }
    }
  }
}
