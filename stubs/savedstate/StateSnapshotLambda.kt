// androidx.lifecycle's SavedStateHandle state provider (kind 0): the handle's values (SharePlusHandler
// kind 1's first) saved in a Bundle as a list of keys and a list of values.
package savedstate

import android.os.Bundle

class StateSnapshotLambda(private val owner: ads.SharePlusHandler, private val kind: Int) : () -> Bundle {
    override fun invoke(): Bundle {
        val values = owner.first as Map<*, *>
        return Bundle().apply {
            putStringArrayList("keys", ArrayList(values.keys.map { it as String }))
            putSerializable("values", ArrayList(values.values))
        }
    }
}
