// Stand-in for the purchases SDK core's diagnostics: what an outcome is filed under.
package diagnostics

interface DiagnosticCategory
