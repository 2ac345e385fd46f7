/*
 * Final verification outcome: message() reports the given error and points the user to support,
 * isFinal() always returns true, and the outcome sits in the stopped diagnostic category.
 */
package app.coroutines

import diagnostics.DiagnosticCategory
import verification.VerificationCategories

/**
 * Terminal outcome: verification stopped after an unrecoverable error.
 */
class VerificationStopped(
    val error: String,
) : VerificationOutcome {
    override fun message(): String =
        "Reward verification stopped after an unrecoverable error: $error. This is unexpected; " +
            "if it persists, contact RevenueCat support with the error above."

    override fun isFinal(): Boolean = true

    override fun category(): DiagnosticCategory = VerificationCategories.STOPPED
}
