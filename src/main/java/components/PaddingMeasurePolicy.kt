/*
 * Sizes a layout by its first child and fits the second child as a square icon inside it, using
 * four dp paddings converted to pixels. The icon's side is the square size minus a step-wise inner
 * padding, capped at 38dp, and placement is handed to PlaceFirstLayout.
 */
package components

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.coerceIn
import androidx.compose.ui.unit.dp
import kotlin.math.min

/**
 * Measures the first child, then sizes the second child as a square inside the padded area
 * of the first one.
 */
class PaddingMeasurePolicy(
    val startPadding: Float,
    val topPadding: Float,
    val endPadding: Float,
    val bottomPadding: Float,
) : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // The first child gets the incoming constraints unchanged, and its width and height become
        // the whole layout's size.
        val placeable = measurables[0].measure(constraints)

        val currentStart = startPadding.dp.toPx()
        val currentTop = topPadding.dp.toPx()
        val currentEnd = endPadding.dp.toPx()
        val currentBottom = bottomPadding.dp.toPx()

        val squareSize = min(
            placeable.width - currentStart - currentTop,
            placeable.height - currentEnd - currentBottom
        ).toDp()

        // Inner padding steps with the square: 40dp gives 16dp, 28dp gives 12dp, 20dp gives 8dp,
        // 10dp gives 2dp, and anything under 8dp, negative sizes included, gives none.
        val finalPadding = when {
            squareSize >= 32.dp -> 16.dp
            squareSize >= 24.dp -> squareSize - 16.dp
            squareSize >= 16.dp -> 8.dp
            squareSize >= 8.dp -> squareSize - 8.dp
            else -> 0.dp
        }

        // The clamp keeps the icon between 0 and 38dp; for example 60dp minus 16dp is 44dp, which
        // becomes 38dp before rounding to pixels.
        val iconSize =
            (squareSize - finalPadding)
                .coerceIn(0.dp, 38.dp)
                .roundToPx()

        // Equal minimum and maximum constraints force the second child to exactly this square.
        val trailingPlaceable = measurables[1].measure(
            Constraints(iconSize, iconSize, iconSize, iconSize)
        )

        val totalHeight = placeable.height
        val totalWidth = placeable.width

        return layout(
            totalWidth,
            totalHeight,
            emptyMap(),
            PlaceFirstLayout(
                first = placeable,
                second = trailingPlaceable,
                offsetX = currentStart,
                width = totalWidth - currentStart - currentTop,
                offsetY = currentEnd,
                height = totalHeight - currentEnd - currentBottom
            )
        )
    }
}
