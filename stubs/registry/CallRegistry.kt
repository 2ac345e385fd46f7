// Stand-in for the paywall library's registry of pending checkpoint calls: each waits, under its
// id, for the checkpoint screen to serve it.
package registry

import base.BaseActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.material3.Text

/** A checkpoint a workflow asks the user to pass: its step's text; the answer is reported once. */
class CheckpointCall(val workflow: String, val step: String, val onResult: (Boolean) -> Unit) {
    /** Shows the step on [activity]; Continue passes the checkpoint and closes it. */
    fun serve(activity: BaseActivity) = activity.setContent {
        Column {
            Text(step)
            Button(onClick = {
                onResult(true)
                activity.finish()
            }) { Text("Continue") }
        }
    }
}

class CallRegistry(val capacity: Int) {
    private val calls = LinkedHashMap<String, CheckpointCall>()

    /** Keeps [call] under [id]; the oldest calls beyond the capacity are dropped. */
    fun register(id: String, call: CheckpointCall) {
        calls[id] = call
        while (calls.size > capacity) calls.remove(calls.keys.first())
    }

    fun get(id: String): CheckpointCall? = calls[id]

    fun remove(id: String): CheckpointCall? = calls.remove(id)
}
