// Stand-ins for the purchases SDK core's cached value type and a sync's failure with its error.
package models

interface CachedPayload

interface SyncError {
    fun code(): Int
    fun message(): String
}

class SyncFailure(val error: SyncError)
