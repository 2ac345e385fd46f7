// Stand-in for Play services' listener holder's notify step under its obfuscated name: the holder
// (the merged ReceiptCallbackBatcher, whose listener is its pendingRequests) hands its listener to
// the notifier, unless the listener is gone.
package com.google.android.gms.common.api.internal

class NotifierRunnable(private val holder: app.purchases.cache.ReceiptCallbackBatcher, private val notifier: Notifier) : Runnable {
    override fun run() {
        val listener = holder.pendingRequests ?: return
        notifier.h(listener)
    }
}
