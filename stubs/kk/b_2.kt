// Compose geometry helpers under the obfuscated name the compiled code calls.
package kk

import androidx.compose.ui.geometry.Rect

object b_2 {
    /** The rectangle at the packed [offset] with the packed [size]. */
    @JvmStatic
    fun l(offset: Long, size: Long): Rect {
        val left = i1.e_2.d(offset)
        val top = i1.e_2.b(offset)
        return Rect(left, top, left + i1.e_2.d(size), top + i1.e_2.b(size))
    }
}
