// Stand-in for the purchases SDK's reward verification outcome: its message, whether it is final and its category.
package app.coroutines

interface VerificationOutcome {
    fun message(): String
    fun isFinal(): Boolean
    fun category(): diagnostics.DiagnosticCategory
}
