// The paywall library's outcome of making a style, under the names a tab control's style takes:
// the paywall's nf.Outcome.
package outcome

typealias Outcome = nf.Outcome<Any?, Any?>

typealias Success = nf.Success<Any?>

typealias Failure = nf.Failure<Any?>
