/*
 * Bundles a loaded paywall template with its mode, packages, configuration, images, colors and
 * locale, and picks the color scheme to draw with. Both global schemes are converted once at
 * construction; resolveScheme prefers a tier's own colors from the configuration and otherwise
 * falls back to selectScheme, which follows the current theme. equals, hashCode and toString cover
 * the eight constructor values.
 */
package app.template

import androidx.compose.runtime.Composer
import app.config.ColorsConfig
import app.config.PaywallConfiguration
import app.paywall.PaywallTier
import app.theme.toTemplateColors
import app.ui.isDarkTheme
import java.util.Locale

/**
 * Holds the loaded template configuration for a given mode and packages.
 */
public class TemplateConfiguration(
    public val template: PaywallTemplate,
    public val mode: PaywallTier,
    public val packages: TemplatePackages,
    public val configuration: PaywallConfiguration,
    public val images: TemplateImages,
    public val imagesByTier: Map<String, TemplateImages>,
    public val colors: ColorsConfig,
    public val locale: Locale,
) {
    /**
     * With no dark palette configured, the dark scheme is built from the light palette, so dark
     * theme then shows the same colors as light.
     */
    public val darkScheme: TemplateColors = (colors.darkScheme ?: colors.lightScheme).toTemplateColors()
    public val lightScheme: TemplateColors = colors.lightScheme.toTemplateColors()

    /**
     * Selects the dark or the light colors depending on the current theme.
     */
    public fun selectScheme(composer: Composer?): TemplateColors {
        return if (isDarkTheme(composer)) darkScheme else lightScheme
    }

    /**
     * Uses the tier's own colors when the configuration has them, else [selectScheme].
     */
    public fun resolveScheme(tier: TemplateTier, composer: Composer?, changed: Int): TemplateColors {
        val colorsByPackage: Map<String, ColorsConfig>? = configuration.colorsByTier
        // Tiers are looked up by id; a missing map or a tier without an entry leaves
        // selectedScheme null.
        val selectedColors = colorsByPackage?.get(tier.id)
        var selectedScheme: TemplateColors? = null
        if (selectedColors != null) {
            var palette = selectedColors.lightScheme
            // The tier's dark palette is used only in dark theme and only if present; a tier with
            // just a light palette keeps it in dark theme instead of falling back to the global
            // dark scheme.
            if (isDarkTheme(composer)) {
                val dark = selectedColors.darkScheme
                if (dark != null) {
                    palette = dark
                }
            }
            // Unlike the global schemes, this conversion runs on every call.
            selectedScheme = palette.toTemplateColors()
        }
        return selectedScheme ?: selectScheme(composer = composer)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TemplateConfiguration) return false

        // Only constructor values are compared; the derived schemes follow from colors.
        if (template != other.template) return false
        if (mode != other.mode) return false
        if (packages != other.packages) return false
        if (configuration != other.configuration) return false
        if (images != other.images) return false
        if (imagesByTier != other.imagesByTier) return false
        if (colors != other.colors) return false
        if (locale != other.locale) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the same eight values as equals with the usual 31 multiplier, so equal objects
        // hash alike.
        var result = template.hashCode()
        result = 31 * result + mode.hashCode()
        result = 31 * result + packages.hashCode()
        result = 31 * result + configuration.hashCode()
        result = 31 * result + images.hashCode()
        result = 31 * result + imagesByTier.hashCode()
        result = 31 * result + colors.hashCode()
        result = 31 * result + locale.hashCode()
        return result
    }

    override fun toString(): String {
        return "TemplateConfiguration(" +
            "template=$template, " +
            "mode=$mode, " +
            "packages=$packages, " +
            "configuration=$configuration, " +
            "images=$images, " +
            "imagesByTier=$imagesByTier, " +
            "colors=$colors, " +
            "locale=$locale" +
            ")"
    }

    /** selectScheme, mode, configuration and images under the names the compiled code calls. */
    public fun a(composer: Composer?): TemplateColors = selectScheme(composer)
    public val b: PaywallTier get() = mode
    public val d: PaywallConfiguration get() = configuration
    public val e: TemplateImages get() = images
}
