// Stand-in for the paywall library's receiver of customer info updates and errors (ActionTask 6/7
// hand it a purchases.core.ViewEntry); no caller settles more than that it takes one.
package app.paywall2

typealias Sink = (Any?) -> Any?
