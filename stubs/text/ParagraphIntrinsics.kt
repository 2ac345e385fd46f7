// Compose's multi-paragraph text intrinsics as the merged SharePlusHandler kind 13 computes them,
// under the names it uses: an annotated string (StyledString) with its styled ranges (StyleRange),
// the text and paragraph styles as compiled code reads them (value classes as ints), and the
// measured paragraphs with their ranges.
package text

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType

typealias StyledString = AnnotatedString

typealias StyleRange = AnnotatedString.Range<Any?>

/** What has intrinsic widths: the narrowest and widest a text can be laid out, in pixels. */
interface ParagraphIntrinsicsSource {
    fun hasStaleResolvedFonts(): Boolean
    fun minIntrinsicWidth(): Float
    fun maxIntrinsicWidth(): Float
}

/** A paragraph style: Int.MIN_VALUE marks an int that is not set, null an object, Unspecified the line height. */
class ParagraphStyleSpec(
    @JvmField val textAlign: Int = Int.MIN_VALUE,
    @JvmField val textDirection: Int = Int.MIN_VALUE,
    val lineHeight: TextUnit = TextUnit.Unspecified,
    @JvmField val textIndent: Any? = null,
    @JvmField val platformStyle: Any? = null,
    @JvmField val lineHeightStyle: Any? = null,
    @JvmField val lineBreak: Int = Int.MIN_VALUE,
    @JvmField val hyphens: Int = Int.MIN_VALUE,
    @JvmField val textMotion: Any? = null,
) {
    /** This style with [other]'s set values on top. */
    fun merge(other: ParagraphStyleSpec?): ParagraphStyleSpec {
        if (other == null) return this
        fun pick(mine: Int, theirs: Int) = if (theirs != Int.MIN_VALUE) theirs else mine
        return ParagraphStyleSpec(
            pick(textAlign, other.textAlign),
            pick(textDirection, other.textDirection),
            if (other.lineHeight.type != TextUnitType.Unspecified) other.lineHeight else lineHeight,
            other.textIndent ?: textIndent,
            other.platformStyle ?: platformStyle,
            other.lineHeightStyle ?: lineHeightStyle,
            pick(lineBreak, other.lineBreak),
            pick(hyphens, other.hyphens),
            other.textMotion ?: textMotion,
        )
    }
}

/** A text style as a span style and a paragraph style. */
class TextStyleSpec(@JvmField val spanStyle: SpanStyle, @JvmField val paragraphStyle: ParagraphStyleSpec)

/** Orders styled ranges by where they start (kind 1). */
class RangeComparator(@JvmField val kind: Int) : Comparator<StyleRange> {
    override fun compare(first: StyleRange, second: StyleRange) = first.start.compareTo(second.start)
}

/** One paragraph's measure and the range of the whole text it covers. */
class ParagraphIntrinsicInfo(@JvmField val intrinsics: platformtext.AndroidParagraphMeasure, @JvmField val start: Int, @JvmField val end: Int)

object StyledStrings {
    /** Whether the ranges [lStart, lEnd) and [rStart, rEnd) overlap; an empty range overlaps a range that holds it. */
    @JvmStatic
    fun intersects(lStart: Int, lEnd: Int, rStart: Int, rEnd: Int): Boolean =
        maxOf(lStart, rStart) < minOf(lEnd, rEnd) ||
            (lStart == lEnd && lStart in rStart..rEnd) || (rStart == rEnd && rStart in lStart..lEnd)

    /** The span styles of [text] that meet [start, end) and that [filter] keeps, cut to it and counted from [start]; null if none. */
    @JvmStatic
    fun subRanges(text: StyledString, start: Int, end: Int, filter: (Any?) -> Boolean): List<AnnotatedString.Range<SpanStyle>>? =
        text.spanStyles.filter { intersects(start, end, it.start, it.end) && filter(it.item) }
            .map { AnnotatedString.Range(it.item, maxOf(start, it.start) - start, minOf(end, it.end) - start) }
            .ifEmpty { null }
}
