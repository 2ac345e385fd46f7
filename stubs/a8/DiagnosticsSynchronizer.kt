// Stand-in for the purchases SDK core's diagnostics syncer: its file
// handler (a), the listener of failed syncs (c) and whether a sync runs (f_3).
package a8

import java.util.concurrent.atomic.AtomicBoolean

class DiagnosticsSynchronizer(@JvmField val a: Any?, @JvmField val c: Any?, @JvmField val f_3: AtomicBoolean)
