// Stand-in for the purchases SDK core's text of a Play Billing result: its code and message.
package billingtext

object ResponseCodes {
    @JvmStatic
    fun describe(result: com.android.billingclient.api.BillingResult): String = "DebugMessage: ${result.debugMessage}. ErrorCode: ${result.responseCode}."
}
