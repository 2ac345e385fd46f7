/*
 * Draws a brand logo as an image centred on a full-width coloured band.
 */
package logo

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.unit.dp
import brand.PaywallLogo

/** The paywall logo centred on a band of [color]. */
@Composable
fun Background(logo: PaywallLogo, color: Color, contentDescription: String?) {
    // The background is applied before the padding, so the 24 dp margin around the logo is filled
    // with the colour too.
    Box(
        modifier = Modifier.fillMaxWidth().background(color).padding(24.dp),
        contentAlignment = Alignment.Center
    ) {
        Image(logo.bitmap.asImageBitmap(), contentDescription)
    }
}
