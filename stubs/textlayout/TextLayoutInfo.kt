// A Compose text layout result under the name the code uses (only kept, never read), and text
// range equality.
package textlayout

interface TextLayoutInfo

/** TextRange's equality, as compiled code calls it. */
object RangeValue {
    @JvmStatic
    fun rangesEqual(first: androidx.compose.ui.text.TextRange, second: androidx.compose.ui.text.TextRange) = first == second
}

/** Imported by a merged lambda whose body reads nothing of them. */
interface ParagraphSet
interface SelectionRange
