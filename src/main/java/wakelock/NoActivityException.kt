package wakelock

/** Thrown when the screen is toggled while no activity is attached. */
class NoActivityException : Exception("wakelock requires a foreground activity")
