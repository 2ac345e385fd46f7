// The purchases plug-in's error mapping under the name the web redemption answer calls: the error as Dart gets it.
package errors

class ErrorContainer(val value: Map<String, Any?>)

object Lists {
    @JvmStatic
    fun wrapError(error: purchases.PurchasesError, options: common.ErrorOptions) = ErrorContainer(conversions.Lists.toValue(error, emptyMap()).info)
}
