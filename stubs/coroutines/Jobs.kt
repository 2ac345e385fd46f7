// kotlinx.coroutines' scope and job under the names the paywall library's merged callbacks use.
package coroutines

typealias JobScope = kotlinx.coroutines.CoroutineScope

typealias PendingJob = kotlinx.coroutines.Job

/** A name that app/flow/DispatchLambda imports and no body there reads: a plain marker. */
interface CancellableJob
