// A store under its obfuscated name whose preferences (a DataStore's data) a merged block reads
// once: [c] gives the flow of them.
package ia

import kotlinx.coroutines.flow.Flow

class c_2(@JvmField val c: Source) {
    fun interface Source {
        fun getData(): Flow<r4.b_2?>
    }
}
