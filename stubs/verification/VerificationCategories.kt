// Stand-in for the purchases SDK's reward verification outcome categories.
package verification

enum class VerificationCategories : diagnostics.DiagnosticCategory { STOPPED }
