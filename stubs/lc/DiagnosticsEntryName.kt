// Stand-in for the purchases SDK core's diagnostics events about syncing the diagnostics file.
package lc

enum class DiagnosticsEntryName { MAX_DIAGNOSTICS_SYNC_RETRIES_REACHED, CLEARING_DIAGNOSTICS_AFTER_FAILED_SYNC }
