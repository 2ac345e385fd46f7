// The paywall library's session start event as a merged coroutine (app/internal/helpers/
// SuspendTaskContinuation.kt's else case) sends it: when it started, the flag and the locale it
// started in. No caller settles more, so these are plain holders.
package app.events

import java.util.Date

class SessionId

class SessionStartData(val date: Date, val flag: Boolean, val locale: String)

class SessionEvent(val data: SessionStartData)
