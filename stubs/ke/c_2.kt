// Stand-in for the purchases plug-in's mappers under the obfuscated holder name compiled callers use.
package ke

object c_2 {
    /** A transaction as Dart gets it. */
    @JvmStatic
    fun F(transaction: models.StoreTransaction): Map<String, Any?> = conversions.Lists.map(transaction)

    /** A web redemption outcome's name. */
    @JvmStatic
    fun c0(result: callbacks.Defaults): String = naming.callResult.describe(result)
}
