// Helpers under an obfuscated holder name that R8 gave three libraries: Firestore's resource path check, the purchases plug-in's mappers, and a Customer Center composable of the paywall library (b: no caller settles what it shows).
package ke

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object c_2 {
    @JvmStatic
    fun C(name: String?) = name.isNullOrEmpty()

    /** A transaction as Dart gets it. */
    @JvmStatic
    fun F(transaction: models.StoreTransaction): Map<String, Any?> = conversions.Lists.map(transaction)

    /** A web redemption outcome's name. */
    @JvmStatic
    fun c0(result: callbacks.Defaults): String = naming.callResult.describe(result)

    /** The Galaxy Store's client: its module is not part of this app. */
    @JvmStatic
    fun m(stateProvider: xb.StateProvider, context: android.content.Context, mode: bd.GalaxyBillingMode, backendHelper: jc.DeviceCache): store.StoreClient =
        throw NoClassDefFoundError("com/revenuecat/purchases/galaxy/GalaxyBillingWrapper")

    /** A Customer Center composable (its body is not in the first commit): nothing. */
    @JvmStatic
    fun e(screen: yc.g_2, item: yc.CustomerCenterScreenState, modifier: Modifier, handler: ef.t_2, composer: Composer, changed: Int) = Unit

    @JvmStatic
    fun b(model: af.b_2, composer: androidx.compose.runtime.Composer, changed: Int) = Unit

    /** Offset(x, y), packed (the paywall library's shadow offset). */
    @JvmStatic
    fun d(x: Float, y: Float): Long = layout.ListItemRenderer.packOffset(x, y)

    /** A spacing as padding values, start and end swapped when [mirrored]. */
    @JvmStatic
    fun a0(spacing: styles.Spacing, mirrored: Boolean) = layout.ListItemRenderer.resolve(spacing, mirrored)
}
