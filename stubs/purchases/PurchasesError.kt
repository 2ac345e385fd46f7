// Stand-in for the purchases SDK core's error: a code, its description and what the store or back
// end said. Its other names (xb.PurchasesError, BillingError, ...) are typealiases.
package purchases

enum class ErrorCode(val description: String) {
    UnknownError("Unknown error."),
    PurchaseCancelledError("Purchase was cancelled."),
    StoreProblemError("There was a problem with the store."),
    PurchaseInvalidError("One or more of the arguments provided are invalid."),
    ProductNotAvailableForPurchaseError("The product is not available for purchase."),
    InvalidReceiptError("The receipt is not valid."),
    UnexpectedBackendResponseError("Received unexpected response from the backend."),
    InvalidSubscriberAttributesError("One or more of the attributes sent could not be saved."),
    ConfigurationError("There is an issue with your configuration."),
    UnsupportedError("There was a problem with the operation.");

    /** The number the error travels under. */
    fun code(): Int = ordinal
}

class PurchasesError(val underlyingErrorMessage: String?, val code: ErrorCode) {
    constructor(code: ErrorCode) : this(null, code)

    val message: String get() = code.description

    /** The code, under the name compiled callers read. */
    val a: ErrorCode get() = code

    override fun toString() = "PurchasesError(code=$code, underlyingErrorMessage=$underlyingErrorMessage, message='$message')"
}

/** Carries an error out of code that throws. */
class ResponseException(val error: PurchasesError) : Exception(error.toString())

typealias BillingError = PurchasesError
typealias PurchaseFailure = PurchasesError
typealias Failure = ResponseException

/** A yes-or-no answer of an awaited call. */
class BooleanValue(val value: Boolean)

/** Which store an API key is for, by its prefix. */
enum class KeyPlatform { GOOGLE, AMAZON, GALAXY, TEST, LEGACY, OTHER_PLATFORM }

typealias KeyValidation = licensing.LicenseStatus

typealias PurchasesFailure = PurchasesError
typealias PurchasesFailureException = ResponseException
