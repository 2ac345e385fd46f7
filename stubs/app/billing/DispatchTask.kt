// gRPC's channel task that the transport provider schedules when there is no picker yet (kind 11):
// the channel leaves idle mode.
package app.billing

class DispatchTask(private val provider: app.purchases.cache.ReceiptCallbackBatcher, private val kind: Int) : Runnable {
    override fun run() = (provider.delegate as app.channel.internal.ChannelImpl).exitIdleMode()
}
