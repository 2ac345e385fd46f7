// Stand-in for the purchases SDK core's error of a Play Billing response code.
package billingerrors

import purchases.ErrorCode
import purchases.PurchasesError

object ErrorHelper {
    @JvmStatic
    fun fromResponseCode(responseCode: Int, message: String) = createError(responseCode, message)

    @JvmStatic
    fun createError(responseCode: Int, message: String): PurchasesError = PurchasesError(
        message,
        when (responseCode) {
            1 -> ErrorCode.PurchaseCancelledError
            4 -> ErrorCode.ProductNotAvailableForPurchaseError
            5 -> ErrorCode.PurchaseInvalidError
            else -> ErrorCode.StoreProblemError
        },
    )
}
