// The empty coroutine context under the name app/lambdas/DispatchLambda.kt 2 uses.
package app.context

val EmptyContext: kotlin.coroutines.CoroutineContext = kotlin.coroutines.EmptyCoroutineContext
