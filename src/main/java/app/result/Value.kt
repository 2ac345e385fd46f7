package app.result

/** A token result for Dart: the App Check token and when it expires (milliseconds since the epoch). */
class Value(val token: String, val expireTimeMillis: Long)
