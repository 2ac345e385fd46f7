// The Amazon purchase flow's error callback under the name the purchase handler gives it.
package app.callbacks

typealias Sample = app.flow.FlowLambda
