// A store whose preferences (a DataStore's data) a merged block reads
// once: [c] gives the flow of them.
package ia

import kotlinx.coroutines.flow.Flow

class PreferencesStore(@JvmField val c: Source) {
    fun interface Source {
        fun getData(): Flow<r4.Preferences?>
    }
}
