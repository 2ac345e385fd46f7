// Stand-in for the paywall library's kinds of tracked paywall interactions.
package analytics

enum class ButtonType { BUTTON, PACKAGE, TAB, PAGE, CAROUSEL }

/** A name that app/flow/DispatchLambda imports and no body there reads: a plain marker. */
interface ItemKind
