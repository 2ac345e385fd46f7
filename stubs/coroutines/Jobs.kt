// kotlinx.coroutines' scope and job under the names the paywall library's merged callbacks use.
package coroutines

typealias JobScope = kotlinx.coroutines.CoroutineScope

typealias PendingJob = kotlinx.coroutines.Job
