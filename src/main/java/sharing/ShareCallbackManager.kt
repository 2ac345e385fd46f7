package sharing

import dev.fluttercommunity.plus.share.SharePlusPendingIntent
import java.util.concurrent.atomic.AtomicBoolean
import reply.MethodResult

/** The share call waiting for the chooser: answered once, with the app the user chose, when the chooser's activity result comes back. */
class ShareCallbackManager {
    @JvmField var callback: MethodResult? = null
    @JvmField val isCalledBack = AtomicBoolean(true)

    /** Takes [result] as the waiting call; false, after answering it with an error, when another is still waiting. */
    fun setCallback(result: MethodResult): Boolean {
        if (!isCalledBack.compareAndSet(true, false)) {
            result.error("Share callback error", "prior share-sheet did not call back, did you await it? Maybe use non-result variant", null)
            return false
        }
        SharePlusPendingIntent.result = ""
        callback = result
        return true
    }

    fun onActivityResult(requestCode: Int): Boolean {
        if (requestCode != SHARE_CODE || !isCalledBack.compareAndSet(false, true)) return false
        callback?.success(SharePlusPendingIntent.result)
        callback = null
        return true
    }

    companion object {
        const val SHARE_CODE = 22643
    }
}
