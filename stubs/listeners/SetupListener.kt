// Stand-in for what hears of the Play Billing connection: its setup failed, or it was lost.
package listeners

interface SetupListener {
    fun onSetupFailed(result: com.android.billingclient.api.BillingResult)
    fun onDisconnected()
}
