// Stand-in for Compose's text ranges and text field values.
package androidx.compose.ui.text

/** A range of a text from start to end, which may come first; packed with start high and end low. */
@JvmInline
value class TextRange(val packed: Long) {
    constructor(start: Int, end: Int) : this(geometry.PackedInts.pack(start, end))

    val start: Int get() = (packed shr 32).toInt()
    val end: Int get() = packed.toInt()
    val min: Int get() = minOf(start, end)
    val max: Int get() = maxOf(start, end)
    val collapsed: Boolean get() = start == end
    val length: Int get() = max - min
}
