// A component under its obfuscated name whose content ([s]) a composable shows and whose action
// ([l]) a click runs (app.dispatch2.ThunkDispatcher kind 9); no caller settles more of it.
package sf

interface e_2 {
    val s: Any?

    fun l()
}
