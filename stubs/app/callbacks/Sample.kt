// The Amazon purchase flow's error callback under the name the purchase handler gives it.
package app.callbacks

typealias Sample = app.flow.FlowLambda

/** What runs once a step of the SDK is done. */
fun interface CompletionCallback {
    fun invoke(value: Any?)
}
