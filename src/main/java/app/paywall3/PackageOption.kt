/*
 * Draws one tappable package row of the paywall and holds the width cap for the paywall's content.
 * The row keeps no selection state: the caller passes isSelected and updates it from onClick, and
 * both the fill and the text colour follow that flag.
 */
package app.paywall3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import billing.PaywallPackage

/** The widest the paywall's content grows on large screens. */
val MaxContentWidth = 600.dp

/** One package of the paywall's list: its title and price, filled with the accent when selected. */
@Composable
fun PackageOption(
    pkg: PaywallPackage,
    isSelected: Boolean,
    accentColor: Color,
    onAccentColor: Color,
    onClick: () -> Unit
) {
    // A selected row sits on the solid accent, so its text takes onAccentColor; an unselected row
    // sits on a faint accent tint and uses the theme's onSurface.
    val textColor = if (isSelected) onAccentColor else MaterialTheme.colorScheme.onSurface
    // The clip comes before the background, so the fill has rounded corners; the padding comes
    // last, so the whole padded area responds to a tap.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(if (isSelected) accentColor else accentColor.copy(alpha = 0.1f))
            .selectable(selected = isSelected, onClick = onClick)
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1 gives the title all the width the price leaves, which pushes the price to the
        // row's end.
        Text(pkg.title, Modifier.weight(1f), color = textColor, fontWeight = FontWeight.Bold)
        Text(pkg.price, color = textColor)
    }
}
