// Coil's disk cache journal as a merged coroutine's clean-up (app/internal/helpers/
// SuspendTaskContinuation.kt case 8) reads it; no caller makes one, so it is the plainest contract.
package app.cache

import okio.BufferedSink

interface JournalFile {
    val open: Boolean
    val closed: Boolean
    val redundantOps: Int
    var readFailed: Boolean
    var writeFailed: Boolean
    var journalWriter: BufferedSink?

    fun initialize()

    fun compact()
}
