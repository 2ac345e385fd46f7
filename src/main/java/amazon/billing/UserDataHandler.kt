/*
 * Turns an Amazon store response into either a success or a failure callback. Kind 0, set by the
 * constructor that takes an owner, reads the marketplace from user data. Kind 1 maps a product
 * list through ProductMapper.
 */
package amazon.billing

import com.amazon.device.iap.model.UserData
import mappers.ProductMapper
import products.MutableStateHolder
import purchases.ErrorCode
import purchases.PurchasesError
import purchases.ResponseException

internal class UserDataHandler : (Any?) -> Unit {
    private val kind: Int
    private val onSuccess: (Any?) -> Unit
    private val onFailure: (Any?) -> Unit

    constructor(owner: AmazonBilling, onSuccess: (Any?) -> Unit, onFailure: (Any?) -> Unit) {
        this.kind = 0
        this.onSuccess = onSuccess
        this.onFailure = onFailure
    }

    constructor(onSuccess: (Any?) -> Unit, onFailure: (Any?) -> Unit) {
        this.kind = 1
        this.onSuccess = onSuccess
        this.onFailure = onFailure
    }

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> run {
                val rawMarketplace = (p1 as UserData).marketplace

                // A null marketplace is reported as a StoreProblemError instead of passing null
                // on.
                if (rawMarketplace != null) {
                    onSuccess(rawMarketplace)
                } else {
                    onFailure(
                        PurchasesError(
                            underlyingErrorMessage = "Failed to get marketplace from user data. It was null.",
                            code = ErrorCode.StoreProblemError
                        )
                    )
                }
            }
            else -> run {
                // The mapping sits inside the try, so a ResponseException from any one product
                // sends only its error to onFailure, and no partial list reaches onSuccess.
                try {
                    val products = (p1 as MutableStateHolder).products

                    onSuccess(products.map { ProductMapper.map(it) })
                } catch (e: ResponseException) {
                    onFailure(e.error)
                }
            }
        }
    }
}
