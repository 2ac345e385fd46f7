/*
 * Renders a Compose paywall that lists purchase packages, marks the selected one and offers
 * purchase and restore actions, while selection and purchase state stay with the caller through
 * callbacks. PaywallScreen reads the app's label and launcher icon, extracts swatch colors from
 * the icon with Palette, and derives an accent color and a content color for use on it. In
 * debuggable builds given a logo, it uses BrandColor and white content instead. The header is
 * either Background with the logo or AppHeader with icon and name, and PurchaseActions sits in the
 * Scaffold bottom bar.
 */
package app.paywall3

import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.graphics.drawable.toBitmap
import androidx.palette.graphics.Palette
import billing.PaywallPackage
import brand.PaywallLogo
import colors.findContrastingColor
import logo.Background

object Paywall {
    /**
     * Accent used whenever a logo is shown, always paired with white content.
     */
    val BrandColor = Color(0xFFF2545B)

    /**
     * Holds no selection state: taps go out through onSelectPackage and the caller passes the
     * choice back as selectedPackage, compared to each item with equals.
     */
    @Composable
    fun PaywallScreen(
        packages: List<PaywallPackage>,
        selectedPackage: PaywallPackage?,
        logo: PaywallLogo?,
        onSelectPackage: (PaywallPackage) -> Unit,
        onPurchase: () -> Unit,
        onRestore: () -> Unit,
        modifier: Modifier = Modifier
    ) {
        val context = LocalContext.current
        val isDarkTheme = isSystemInDarkTheme()
        // Computed once per composition lifetime by testing the FLAG_DEBUGGABLE bit of the
        // application flags.
        val isDebuggable = remember {
            (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        }
        val appName = remember {
            context.applicationInfo
                .loadLabel(context.packageManager)
                .toString()
        }
        // Starts null and is filled with the launcher icon by the effect below.
        val iconState = remember { mutableStateOf<Bitmap?>(null) }
        // Keyed on the current icon, so a new bitmap gets a fresh empty color list until the
        // effect fills it.
        val colorsState = remember(iconState.value, null) { mutableStateOf(emptyList<Color>()) }
        // Runs in two passes. With no bitmap it loads the launcher icon, which changes the key and
        // restarts the effect. The next pass builds the palette from that bitmap.
        LaunchedEffect(iconState.value, null) {
            val bitmap = iconState.value
            if (bitmap == null) {
                iconState.value = context.packageManager
                    .getApplicationIcon(context.applicationInfo)
                    .toBitmap()
            } else {
                // Palette generation here is synchronous, and each swatch's rgb becomes one Color
                // in the order Palette returns them.
                colorsState.value = Palette.from(bitmap).generate().swatches.map { Color(it.rgb) }
            }
        }
        // The logo is only shown in debuggable builds
        val shownLogo = if (isDebuggable) logo else null
        val hasLogo = shownLogo != null
        // With no swatches yet this is the theme primary. Otherwise findContrastingColor checks
        // the swatches against black in dark theme or white in light theme, falling back to
        // primary when it returns null.
        val extractedColor = if (colorsState.value.isEmpty()) {
            MaterialTheme.colorScheme.primary
        } else {
            findContrastingColor(colorsState.value, if (isDarkTheme) Color.Black else Color.White)
                ?: MaterialTheme.colorScheme.primary
        }
        val accentColor = if (hasLogo) BrandColor else extractedColor
        // Candidates are the swatches plus the theme's base color, checked against extractedColor.
        // With no swatches in light theme the candidate list is just White. A null result falls
        // back to onPrimary.
        val onAccentColor = if (hasLogo) {
            Color.White
        } else {
            findContrastingColor(
                colorsState.value + listOf(if (isDarkTheme) Color.Black else Color.White),
                extractedColor
            ) ?: MaterialTheme.colorScheme.onPrimary
        }

        // The gradient runs from the accent at 20% alpha at the top to fully transparent at the
        // bottom, showing through the transparent Scaffold.
        Box(
            modifier = modifier
                .fillMaxSize()
                .background(
                    Brush.verticalGradient(
                        listOf(accentColor.copy(alpha = 0.2f), accentColor.copy(alpha = 0f))
                    )
                )
        ) {
            // The purchase button is enabled only when a package is selected and the list is
            // non-empty, so a leftover selection with an empty list still disables it.
            Scaffold(
                modifier = Modifier.fillMaxSize(),
                bottomBar = {
                    PurchaseActions(
                        onPurchase,
                        onRestore,
                        selectedPackage != null && packages.isNotEmpty(),
                        accentColor,
                        onAccentColor
                    )
                },
                containerColor = Color.Transparent
            ) { paddingValues ->
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.TopCenter
                ) {
                    // Content is capped at MaxContentWidth and centered by the enclosing TopCenter
                    // box.
                    Column(modifier = Modifier.fillMaxWidth().widthIn(max = MaxContentWidth)) {
                        Column(
                            modifier = Modifier.fillMaxWidth(),
                            verticalArrangement = Arrangement.spacedBy(24.dp),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // Adds 32.dp to the Scaffold's top inset; a 24.dp inset gives a 56.dp
                            // gap.
                            Spacer(Modifier.height(paddingValues.calculateTopPadding() + 32.dp))
                            // The fixed title appears only alongside a logo.
                            if (hasLogo) {
                                Text(
                                    "RevenueCat Paywalls",
                                    modifier = Modifier.fillMaxWidth(),
                                    color = MaterialTheme.colorScheme.onSurface,
                                    fontWeight = FontWeight.Bold,
                                    textAlign = TextAlign.Center,
                                    style = MaterialTheme.typography.titleMedium
                                )
                            }
                            if (shownLogo != null) {
                                Background(shownLogo, BrandColor, null)
                            } else {
                                AppHeader(iconState.value, appName, accentColor)
                            }
                        }
                        // The weighted spacer takes the leftover height between the header and the
                        // package list.
                        Spacer(Modifier.weight(1f))
                        // Bottom padding equals the bottom bar's height, so the last items can
                        // scroll clear of the purchase bar. isTraversalGroup keeps the list
                        // together in accessibility traversal.
                        LazyColumn(
                            modifier = Modifier
                                .semantics { isTraversalGroup = true }
                                .padding(bottom = paddingValues.calculateBottomPadding()),
                            contentPadding = PaddingValues(16.dp),
                            verticalArrangement = Arrangement.spacedBy(8.dp),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // Each PackageOption receives its own package in the click lambda, so
                            // a tap reports that exact item.
                            items(packages) { pkg ->
                                PackageOption(
                                    pkg,
                                    pkg == selectedPackage,
                                    accentColor,
                                    onAccentColor
                                ) { onSelectPackage(pkg) }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows the icon only when it is non-null; before the effect loads it, only the name appears.
     */
    @Composable
    fun AppHeader(
        icon: Bitmap?,
        appName: String,
        contentColor: Color,
        modifier: Modifier = Modifier
    ) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            if (icon != null) {
                // Shadow and clip share the 31.dp rounded shape, so the shadow outline matches the
                // clipped icon. The shadow is tinted with the accent at 20% alpha.
                Box(
                    modifier = Modifier
                        .size(120.dp)
                        .shadow(
                            elevation = 6.dp,
                            shape = RoundedCornerShape(31.dp),
                            ambientColor = contentColor.copy(alpha = 0.2f),
                            spotColor = contentColor.copy(alpha = 0.2f)
                        )
                ) {
                    Image(
                        bitmap = icon.asImageBitmap(),
                        contentDescription = "App Icon",
                        modifier = Modifier.fillMaxSize().clip(RoundedCornerShape(31.dp))
                    )
                }
            }
            Text(
                appName,
                modifier = Modifier.padding(horizontal = 16.dp),
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleLarge
            )
        }
    }

    /**
     * The enabled flag affects only the purchase button; restore is always clickable.
     */
    @Composable
    fun PurchaseActions(
        onPurchase: () -> Unit,
        onRestore: () -> Unit,
        enabled: Boolean,
        accentColor: Color,
        onAccentColor: Color
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.surface.copy(alpha = 0.95f)),
            contentAlignment = Alignment.Center
        ) {
            // navigationBarsPadding comes before padding(16.dp), so the 16.dp is added on top of
            // the navigation bar inset.
            Column(
                modifier = Modifier
                    .widthIn(max = MaxContentWidth)
                    .fillMaxWidth()
                    .navigationBarsPadding()
                    .padding(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The button is capped at 480.dp wide and 52.dp tall and uses the accent and
                // content color pair from PaywallScreen.
                Button(
                    onClick = onPurchase,
                    modifier = Modifier.widthIn(max = 480.dp).fillMaxWidth().height(52.dp),
                    enabled = enabled,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = accentColor,
                        contentColor = onAccentColor
                    )
                ) {
                    Text("Continue")
                }
                Spacer(Modifier.height(8.dp))
                // Uses onSurface instead of the accent, so the restore action stays secondary to
                // the purchase button.
                TextButton(
                    onClick = onRestore,
                    colors = ButtonDefaults.textButtonColors(
                        contentColor = MaterialTheme.colorScheme.onSurface
                    )
                ) {
                    Text("Restore Purchases")
                }
            }
        }
    }
}
