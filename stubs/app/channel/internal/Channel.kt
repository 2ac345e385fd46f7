// gRPC's managed channel internals as its transport provider picks a transport (the merged
// ReceiptCallbackBatcher): the channel's picker (none until the channel leaves idle), shutdown
// flag, delayed transport and executor; a pick's arguments (their call options' waitForReady);
// a pick's result (the picked transport, or an error); a connectivity state listener.
package app.channel.internal

import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

interface Transport

class CallSettings(@JvmField val waitForReady: Boolean?)

class PickArgs(@JvmField val callSettings: CallSettings)

class PickResult(@JvmField val transport: Transport?, @JvmField val error: Throwable?)

fun interface Picker {
    fun pick(args: PickArgs): PickResult
}

class ChannelImpl(@JvmField val executor: Executor, @JvmField val delayedTransport: Transport) {
    @Volatile
    @JvmField
    var picker: Picker? = null

    @JvmField
    val shutdownFlag = AtomicBoolean()

    /** Leaving idle mode gives the channel a picker; here, one that picks the delayed transport. */
    fun exitIdleMode() {
        if (picker == null) picker = Picker { PickResult(delayedTransport, null) }
    }
}

class StateListener(@JvmField val callback: Runnable, @JvmField val executor: Executor)

object TransportUtils {
    /** The picked transport; a failed pick gives none (the call then waits on the delayed transport). */
    @JvmStatic
    fun transportFor(result: PickResult, waitForReady: Boolean): Transport? = result.transport
}
