// Compose's multi-paragraph intrinsic widths, computed when first read from the measured
// paragraphs (SharePlusHandler kind 13's fifth): the widest paragraph's narrowest width (kind 0)
// or its widest width (kind 1).
package text

class IntrinsicWidthLambda(private val owner: ads.SharePlusHandler, private val kind: Int) : () -> Float {
    override fun invoke(): Float = (owner.fifth as List<*>).maxOfOrNull {
        val intrinsics = (it as ParagraphIntrinsicInfo).intrinsics
        if (kind == 0) intrinsics.minIntrinsicWidth else intrinsics.maxIntrinsicWidth
    } ?: 0f
}
