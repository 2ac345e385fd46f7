// androidx.core's font request callback pieces under the obfuscated names (in this package) that
// the merged callback uses: u_2 runs the callbacks on the caller's handler; r_2 tells a failure.
package com.google.android.gms.common.api.internal

import android.os.Handler
import java.util.concurrent.Executor
import loading.FontLoadCallback

class u_2(private val handler: Handler) : Executor {
    override fun execute(command: Runnable) {
        handler.post(command)
    }
}

/** Kind 4 tells [callback] that the request failed with [status]. */
class r_2(@JvmField val callback: FontLoadCallback, @JvmField val status: Int, @JvmField val kind: Int) : Runnable {
    override fun run() = callback.onTypefaceRequestFailed(status)
}
