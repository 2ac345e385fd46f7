// The purchases plug-in's names of web redemption outcomes, as Dart gets them.
package naming

object callResult {
    @JvmStatic
    fun describe(result: callbacks.Defaults): String = when (result) {
        is callbacks.SuccessResult -> "SUCCESS"
        is callbacks.ErrorResult -> "ERROR"
        is callbacks.EmailResult -> "EXPIRED"
        callbacks.Modes.FIRST -> "INVALID_TOKEN"
        else -> "PURCHASE_BELONGS_TO_OTHER_USER"
    }
}
