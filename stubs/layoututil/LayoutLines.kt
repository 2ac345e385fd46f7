// Compose's Android layout helpers: the line of an offset, where an offset at a line break belongs
// to the line before it when upstream; and a bidi run of a line (its range and direction).
package layoututil

import android.text.Layout

object LayoutLines {
    @JvmStatic
    fun getLineForOffset(layout: Layout, offset: Int, upstream: Boolean): Int {
        val line = layout.getLineForOffset(offset)
        return if (upstream && line > 0 && offset == layout.getLineStart(line)) line - 1 else line
    }
}

class BidiRun(@JvmField val start: Int, @JvmField val end: Int, @JvmField val isRtl: Boolean)
