// Compose names that the first commit's zero-argument lambdas (app/lambdas/DispatchLambda.kt 2, 6,
// 7, 9, 12, 13, 15-18) reach, whose family no caller settles: each has the plainest form its uses
// compile against. Cancelling a scope is kotlinx.coroutines' own.
@file:JvmName("PlainNames")

package app.binding

/** A state source bound to a coroutine context. */
class ScopeBinding(val source: app.sources.StateSource, val context: kotlin.coroutines.CoroutineContext)
