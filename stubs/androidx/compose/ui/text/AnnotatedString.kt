// Stand-in for Compose's annotated strings: a text with styled and linked ranges.
package androidx.compose.ui.text

/** Where a link goes and how it looks. */
sealed class LinkAnnotation {
    class Url(val url: String, val styles: TextLinkStyles? = null) : LinkAnnotation()
}

data class TextLinkStyles(val style: SpanStyle? = null)

class AnnotatedString(
    /** The text, as compiled code reads it. */
    @JvmField val b: String,
    val spanStyles: List<Range<SpanStyle>> = emptyList(),
    val links: List<Range<LinkAnnotation>> = emptyList(),
    /** Its paragraph styles' ranges, as the multi-paragraph intrinsics read them; null when none. */
    val paragraphStyles: List<Range<Any?>>? = null,
) : CharSequence {
    /** AnnotatedString(text, spanStyles, paragraphStyles); [defaults] marks the lists left out. */
    constructor(text: String, spanStyles: List<Range<SpanStyle>>?, defaults: Int) : this(text, spanStyles ?: emptyList())

    val text: String get() = b

    data class Range<T>(val item: T, val start: Int, val end: Int) {
        /** The item, start and end, as compiled code reads them. */
        val a: T get() = item
        val b: Int get() = start
        val c: Int get() = end
    }

    override val length get() = b.length
    override fun get(index: Int) = b[index]

    override fun subSequence(startIndex: Int, endIndex: Int): AnnotatedString {
        fun <T> List<Range<T>>.within() = mapNotNull {
            val start = maxOf(it.start, startIndex)
            val end = minOf(it.end, endIndex)
            if (start < end) Range(it.item, start - startIndex, end - startIndex) else null
        }
        return AnnotatedString(b.substring(startIndex, endIndex), spanStyles.within(), links.within())
    }

    override fun toString() = b
    override fun equals(other: Any?) = other is AnnotatedString && other.b == b && other.spanStyles == spanStyles && other.links == links
    override fun hashCode() = b.hashCode()

    class Builder {
        private val text = StringBuilder()
        private val styles = ArrayList<Range<SpanStyle>>()
        private val links = ArrayList<Range<LinkAnnotation>>()
        private val open = ArrayList<Pair<Any, Int>>()

        fun append(text: String) {
            this.text.append(text)
        }

        fun append(char: Char) {
            text.append(char)
        }

        fun pushStyle(style: SpanStyle): Int {
            open.add(style to text.length)
            return open.size - 1
        }

        fun pushLink(link: LinkAnnotation): Int {
            open.add(link to text.length)
            return open.size - 1
        }

        /** Ends the style or link pushed last, at the current end of the text. */
        @Suppress("UNCHECKED_CAST")
        fun pop() {
            val (item, start) = open.removeAt(open.size - 1)
            if (item is LinkAnnotation) links.add(Range(item, start, text.length))
            else styles.add(Range(item as SpanStyle, start, text.length))
        }

        fun toAnnotatedString() = AnnotatedString(text.toString(), styles.toList(), links.toList())
    }
}

fun buildAnnotatedString(builder: AnnotatedString.Builder.() -> Unit) = AnnotatedString.Builder().apply(builder).toAnnotatedString()

fun <R> AnnotatedString.Builder.withLink(link: LinkAnnotation, block: AnnotatedString.Builder.() -> R): R {
    pushLink(link)
    return block().also { pop() }
}
