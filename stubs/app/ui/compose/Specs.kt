// What a merged content body casts its target to, whose identity no caller settles: an error
// state that is also a clickable spec with its data.
package app.ui.compose

interface ErrorState

interface ClickableSpecData {
    val data: Any?
}

/** What a paywall composable is handed first by a merged lambda; no caller settles what it is. */
interface o_2
