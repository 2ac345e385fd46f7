package app.error

/** A pigeon error with its code ([first]), message ([second]) and details ([third]). */
class DetailedError(@JvmField val first: String, @JvmField val second: String?, @JvmField val third: Any?) : Throwable(second)
