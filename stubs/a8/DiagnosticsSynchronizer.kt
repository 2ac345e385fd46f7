// Stand-in for the purchases SDK core's diagnostics syncer: its file
// handler, the listener of failed syncs and whether a sync runs.
package a8

import java.util.concurrent.atomic.AtomicBoolean

class DiagnosticsSynchronizer(@JvmField val diagnosticsFileHelper: Any?, @JvmField val diagnosticsTracker: Any?, @JvmField val isSyncing: AtomicBoolean)
