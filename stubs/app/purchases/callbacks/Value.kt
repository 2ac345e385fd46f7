// Stand-in for the paywall library's options of a presented paywall that its listener proxy and
// cancel callbacks read: the app's listener and what to do when the user cancels.
package app.purchases.callbacks

import zd.PurchaseListener

class Value(@JvmField var listener: PurchaseListener?, @JvmField val onUserCancelled: (() -> Unit)?)

typealias UiConfigResult = Value
