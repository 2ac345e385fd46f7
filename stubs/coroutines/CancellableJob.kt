// A name that app/flow/DispatchLambda imports and no body there reads: a plain marker.
package coroutines

interface CancellableJob
