// Stand-in for the paywall library's state of a paywall screen that ui.paywall.PaywallUiUtils
// renders; no caller reads a member of it.
package app.ui.state

interface PaywallState
