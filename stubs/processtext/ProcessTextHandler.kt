// Stand-in for the Flutter engine's process text plug-in: lists the activities that handle
// ACTION_PROCESS_TEXT and starts one with the text, answering with the text it gives back.
package processtext

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import reply.MethodResult

class ProcessTextHandler(private val packageManager: PackageManager) {
    var activity: Activity? = null
    private val pending = HashMap<Int, MethodResult>()
    private val actions = HashMap<String, android.content.pm.ResolveInfo>()

    private fun query(): Map<String, android.content.pm.ResolveInfo> {
        val intent = Intent(Intent.ACTION_PROCESS_TEXT).setType("text/plain")
        actions.clear()
        packageManager.queryIntentActivities(intent, 0).forEach { actions[it.activityInfo.name] = it }
        return actions
    }

    /** Each activity's name to its label. */
    fun queryTextActions(): Map<String, String> = query().mapValues { it.value.loadLabel(packageManager).toString() }

    fun processTextAction(id: String, text: String, readOnly: Boolean, result: MethodResult) {
        val host = activity ?: return result.error("error", "Plugin not bound to an Activity", null)
        val info = (actions[id] ?: query()[id]) ?: return result.error("error", "Text processing activity not found", null)
        val requestCode = id.hashCode() and 0xffff
        pending[requestCode] = result
        host.startActivityForResult(
            Intent(Intent.ACTION_PROCESS_TEXT).setClassName(info.activityInfo.packageName, info.activityInfo.name)
                .setType("text/plain").putExtra(Intent.EXTRA_PROCESS_TEXT, text).putExtra(Intent.EXTRA_PROCESS_TEXT_READONLY, readOnly),
            requestCode,
        )
    }

    /** The text the activity gave back, or null when it gave none. */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        val result = pending.remove(requestCode) ?: return false
        result.success(if (resultCode == Activity.RESULT_OK) data?.getStringExtra(Intent.EXTRA_PROCESS_TEXT) else null)
        return true
    }
}
