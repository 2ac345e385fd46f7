// A session that a newer one cancels and waits for: its job, and the value it was started with.
package sessions

class SessionHolder(@JvmField val job: kotlinx.coroutines.Job, @JvmField val value: Any?)
