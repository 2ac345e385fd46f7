// Helpers under an obfuscated holder name that R8 gave two libraries: Firestore's resource path check, and the purchases plug-in's mappers.
package ke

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
    fun m(stateProvider: xb.StateProvider, context: android.content.Context, mode: bd.c_2, backendHelper: jc.j): store.StoreClient =
        throw NoClassDefFoundError("com/revenuecat/purchases/galaxy/GalaxyBillingWrapper")
}
