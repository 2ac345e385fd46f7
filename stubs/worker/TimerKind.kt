// Stand-in for Firestore's AsyncQueue.TimerId: what a delayed task is for.
package worker

enum class TimerKind { LISTEN_STREAM_IDLE, LISTEN_STREAM_CONNECTION_BACKOFF, WRITE_STREAM_IDLE, WRITE_STREAM_CONNECTION_BACKOFF, HEALTH_CHECK_TIMEOUT, ONLINE_STATE_TIMEOUT }
