// Stand-in for the purchases SDK core's diagnostics file: synced entries are cleared from its start.
package files

interface DiagnosticsFileHelper {
    fun clearSynced(count: Int)
}
