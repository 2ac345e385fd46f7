// Stand-in for the paywall library's override resolution: the partials of the overrides whose
// conditions all hold, merged in order, so a later override's values win; and a component's border
// in its shape, under the same holder.
package resolution

import app.billing2.PresentedPartial
import app.paywall5.Eligibility
import offers.Measurement
import overrides.Condition
import overrides.ConditionMode
import overrides.PresentedOverride
import overrides.ScreenCondition
import variables.VariableContext

object Lists {
    @JvmStatic
    fun resolvePresented(
        overrides: List<PresentedOverride>,
        screen: ScreenCondition,
        eligibility: Eligibility,
        mode: ConditionMode,
        context: VariableContext,
    ): PresentedPartial? = overrides
        .filter { override -> override.conditions.all { holds(it, screen, eligibility, mode, context) } }
        .fold(null as PresentedPartial?) { merged, override -> merged?.mergeWith(override.properties) ?: override.properties }

    private fun holds(condition: Condition, screen: ScreenCondition, eligibility: Eligibility, mode: ConditionMode, context: VariableContext) =
        when (condition) {
            is Condition.Screen -> screen >= condition.size
            Condition.Selected -> mode == ConditionMode.SELECTED
            Condition.IntroOffer -> eligibility == Measurement.ELIGIBLE
            Condition.PromoOffer -> false
            is Condition.SelectedPackage -> (context.selectedPackageId in condition.packageIds) != condition.negate
            is Condition.Variable -> (context.customVariables[condition.name]?.toString() == condition.value) != condition.negate
            is Condition.Unsupported -> false
        }

    @JvmStatic
    fun applySurface(modifier: androidx.compose.ui.Modifier, border: properties.SurfaceEffect, shape: androidx.compose.ui.graphics.Shape) =
        paywall.PaywallUtils.border(modifier, border, shape)
}
