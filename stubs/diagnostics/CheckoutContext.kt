// Stand-in for the purchases SDK core's diagnostics sync: where its state is kept.
package diagnostics

interface CheckoutContext {
    /** Holds the diagnostics preferences (its field c, a lazy SharedPreferences). */
    val preferencesProvider: Any?
    val diagnosticsFile: Any?
    val syncInProgress: Any?
}
