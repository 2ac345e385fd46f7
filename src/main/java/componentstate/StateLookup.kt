/*
 * Computes one presenter value for each index used by PresenterState's derived states. Lookup 5
 * resolves the override from the style's overrides, the screen condition, the settings and a
 * variable context. Most other lookups take the field from that override when it is present and
 * otherwise fall back to the style's own field.
 */
package componentstate

import helpers.Divider
import kotlin.jvm.internal.Lambda
import app.paywall5.Eligibility
import offers.Measurement
import overrides.ConditionMode
import app.billing2.PresentedTabsPartial
import overrides.ScreenCondition
import packages.SelectedOffer
import layout.ListItemRenderer
import resolution.Lists
import shapes.ShapeConverters
import variables.VariableContext

class StateLookup(
    private val state: PresenterState,
    private val index: Int
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * The index mapping must match PresenterState: 0 title, 1 extra, 2 result, 3 settings, 4
     * detail, 5 resolved, 6 page, 7 fallback, 8 size, and any other value the enabled state.
     */
    override fun invoke(): Any? {
        val owner = state
        return when (index) {
            0 -> PresenterState.presentedTabs(owner)?.backgroundStyles ?: owner.style.backgroundStyles

            1 -> PresenterState.presentedTabs(owner)?.borderStyles ?: owner.style.borderStyles

            2 -> {
                // Override spacing passes through ListItemRenderer.resolve with false. If there is
                // no override or no spacing, the style's outerSpacing is returned as it is.
                val partial = owner.resolvedState.value as PresentedTabsPartial?
                partial?.properties?.outerSpacing?.let { ListItemRenderer.resolve(it, false) } ?: owner.style.outerSpacing
            }

            // When no offer is selected, settings falls back to Measurement.EMPTY.
            3 -> {
                (owner.selectedPackageInfoProvider() as SelectedOffer?)?.let { Divider.singleEntry(it.key, it.details) } ?: Measurement.EMPTY
            }

            4 -> {
                val partial = owner.resolvedState.value as PresentedTabsPartial?
                partial?.properties?.innerSpacing?.let { ListItemRenderer.resolve(it, false) } ?: owner.style.innerSpacing
            }

            5 -> {
                // This calls both providers on every recompute, and the identifier is null when no
                // offer is selected. The variables provider must return a non-null Map.
                Lists.resolvePresented(
                    owner.style.overrides,
                    ScreenCondition.from(owner.selectedPackage.value),
                    owner.settings.value as Eligibility,
                    ConditionMode.DEFAULT,
                    VariableContext(
                        (owner.selectedPackageInfoProvider() as SelectedOffer?)?.details?.identifier,
                        owner.customVariablesProvider() as Map<*, *>,
                    ),
                ) as PresentedTabsPartial?
            }

            6 -> PresenterState.presentedTabs(owner)?.pageStyles ?: owner.style.pageStyles

            // Only this lookup converts its choice, using ShapeConverters.toShape, which lets
            // ApplyLambda cast fallbackState.value to Shape.
            7 -> {
                val partial = owner.resolvedState.value as PresentedTabsPartial?
                val text = partial?.properties?.shape ?: owner.style.shape
                ShapeConverters.toShape(text)
            }
            8 -> PresenterState.presentedTabs(owner)?.properties?.size ?: owner.style.size
            else -> PresenterState.presentedTabs(owner)?.properties?.visible ?: owner.style.visible
        }
    }
}
