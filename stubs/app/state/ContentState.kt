// What starts a paywall session (app/internal/helpers/SuspendTaskContinuation.kt's else case): its
// session once started, its locales, a flag and the tracker the start event goes to. No caller
// makes one, so it is the plainest contract.
package app.state

import android.os.LocaleList
import androidx.compose.runtime.State
import app.events.SessionEvent
import app.events.SessionId

interface ContentState {
    var session: SessionId?
    val locales: State<LocaleList>
    val flag: Boolean
    val tracker: Tracker

    fun interface Tracker {
        fun track(event: SessionEvent)
    }
}
