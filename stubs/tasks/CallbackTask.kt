// Stand-in for androidx.core's posted font callback: kind 20 hands the retrieved typeface on. The
// purchases SDK's kind (built with a callback alone) runs its callback as a coroutine's body.
package tasks

import android.graphics.Typeface
import loading.FontLoadCallback

class CallbackTask(@JvmField val kind: Int, @JvmField val callback: Any?, @JvmField val value: Any?) : Runnable,
    suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    constructor(callback: () -> Unit, completion: Any?) : this(0, callback, completion)

    override fun run() {
        (callback as FontLoadCallback).onTypefaceRetrieved(value as Typeface)
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = (callback as () -> Unit)()
}
