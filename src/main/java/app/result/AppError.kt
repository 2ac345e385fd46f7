package app.result

/** An App Check error as Dart gets it: code ([first]) and message ([second]). */
class AppError(@JvmField val first: String, @JvmField val second: String?) : Throwable(second)

/** The handler's name for the same error. */
typealias SimpleError = AppError
