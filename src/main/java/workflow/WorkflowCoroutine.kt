/*
 * Runs one of six suspend actions chosen by an integer kind, reading its inputs by casting the
 * stored fields and, for some kinds, the scope argument. Kind 2 builds a kind-1 instance for each
 * distinct name and runs them concurrently. Kind 4 and the else branch register a ChannelListener
 * on a tracker's backend and then suspend until the producer channel closes. A field of the wrong
 * type for the chosen kind fails with a cast exception.
 */
package workflow

import android.app.Activity
import android.content.Context
import backend.CallbackBackend
import executors.InlineExecutor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import launch.ActivityLauncher
import launch.DefaultActivityLauncher
import runner.WorkflowRunner
import selection.Selection
import selection.TargetSelection
import purchases.internal.ActionTask
import tracking.ChannelListener
import tracking.InfoTracker

/** Runs one of several suspend blocks, selected by [kind], with the scope passed to [invoke]. */
class WorkflowCoroutine private constructor(
    private val kind: Int,
    private val source: Any?,
    private val payload: Any?,
    private val host: Any?,
) {

    /**
     * Always builds kind 1, the single-name lookup used by the kind 2 fan-out.
     */
    constructor(name: String, host: WorkflowHost) : this(1, name, null, host)

    constructor(payload: Any?, host: Any?, kind: Int) : this(kind, null, payload, host)

    constructor(source: Any?, payload: Any?, host: Any?, kind: Int) : this(kind, source, payload, host)

    /**
     * Only kinds 2, 4 and the else branch read scope: kind 2 needs a CoroutineScope, and the other
     * two need a ProducerScope.
     */
    suspend operator fun invoke(scope: Any?): Any? {
        return when (kind) {
            0 -> {
                (source as WorkflowRunner).execute(payload as String, (host as WorkflowHost)::resolveWorkflowBody)
                Unit
            }
            1 -> {
                val name = source as String
                val workflowHost = host as WorkflowHost
                Pair(name, workflowHost.resolveValue(name))
            }
            2 -> {
                val coroutineScope = scope as CoroutineScope
                val workflowHost = host as WorkflowHost
                @Suppress("UNCHECKED_CAST")
                (payload as ArrayList<String>).distinct()
                    .map { name -> coroutineScope.async { WorkflowCoroutine(name, workflowHost).invoke(this) } }
                    .awaitAll()
            }
            3 -> {
                val launcher = source as ActivityLauncher
                // The chained casts require payload to be a TargetSelection.
                val target = (payload as Selection as TargetSelection).target
                (launcher as DefaultActivityLauncher).launch(target, host as Activity)
                Unit
            }
            4 -> {
                val tracker = payload as InfoTracker
                val producer = scope as ProducerScope<*>
                val listener = ChannelListener(producer, 0)
                (tracker.backend as CallbackBackend).register(host as Context, InlineExecutor(0), listener)
                // awaitClose keeps the producer open until its channel closes or is cancelled, and
                // only then runs the task with code 21 on the same listener.
                producer.awaitClose { ActionTask(21, tracker, listener)() }
                Unit
            }
            else -> {
                val tracker = payload as InfoTracker
                val producer = scope as ProducerScope<*>
                val listener = ChannelListener(producer, 1)
                (tracker.backend as CallbackBackend).register(host as Activity, InlineExecutor(0), listener)
                producer.awaitClose { ActionTask(22, tracker, listener)() }
                Unit
            }
        }
    }
}
