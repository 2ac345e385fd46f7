// The purchases plug-in's customer info mapper under the name the web redemption answer gives it.
package concurrency

typealias Divider = observers.Divider
