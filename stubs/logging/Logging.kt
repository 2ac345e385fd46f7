// Stand-in for the purchases SDK core's logging: levels, the intents a line is logged under, the
// handler that writes lines (android.util.Log unless the app sets another) and the level below
// which lines are dropped. One class per thing; the other names the code uses are typealiases.
package logging

import android.util.Log

/** Writes one log line; the one-letter members are the names compiled callers use. */
interface LogHandler {
    fun verbose(tag: String, msg: String)
    fun debug(tag: String, msg: String)
    fun info(tag: String, msg: String)
    fun warn(tag: String, msg: String)
    fun error(tag: String?, msg: String, throwable: Throwable?)

    fun g(tag: String, msg: String) = verbose(tag, msg)
    fun o(tag: String, msg: String) = debug(tag, msg)
    fun w(tag: String, msg: String) = info(tag, msg)
    fun e(tag: String, msg: String) = warn(tag, msg)
    fun l(tag: String, msg: String, throwable: Throwable?) = error(tag, msg, throwable)
    fun logError(tag: String, msg: String, throwable: Throwable?) = error(tag, msg, throwable)
    fun log(tag: String, msg: String, throwable: Throwable?) = error(tag, msg, throwable)
}

/** The handler that writes to android.util.Log. */
object DefaultLogHandler : LogHandler {
    override fun verbose(tag: String, msg: String) { Log.v(tag, msg) }
    override fun debug(tag: String, msg: String) { Log.d(tag, msg) }
    override fun info(tag: String, msg: String) { Log.i(tag, msg) }
    override fun warn(tag: String, msg: String) { Log.w(tag, msg) }
    override fun error(tag: String?, msg: String, throwable: Throwable?) { Log.e(tag, msg, throwable) }
}

/** The current handler, under each name the code reads it by. */
object LogUtils {
    @JvmField var a: LogHandler = DefaultLogHandler

    var handler: LogHandler
        get() = a
        set(value) { a = value }
    val logHandler get() = a
    val currentLogHandler get() = a
    val current get() = a
    val instance get() = a
    val logWriter get() = a

    fun error(tag: String, msg: String, throwable: Throwable?) = a.error(tag, msg, throwable)

    /** Logs an error as the SDK's errors are logged. */
    @JvmStatic fun logError(error: Any?) = a.error("[Purchases] - ERROR", error.toString(), null)
    @JvmStatic fun g(error: Any?) = logError(error)
    @JvmStatic fun reportError(error: Any?) = logError(error)
    @JvmStatic fun report(error: Any?) = logError(error)

    /** Runs a completion callback with its value. */
    @JvmStatic fun deliver(callback: app.callbacks.CompletionCallback, value: Any?) = callback.invoke(value)

    /** Resumes a waiting coroutine with [value]. */
    @JvmStatic fun p(continuation: kotlinx.coroutines.CancellableContinuation<Any?>, value: Any?) =
        continuation.resumeWith(Result.success(value))

    /** The SHA-1 hash of a text, in hex, as purchase tokens are keyed by. */
    @JvmStatic fun r(value: String): String =
        java.security.MessageDigest.getInstance("SHA-1").digest(value.toByteArray()).joinToString("") { "%02x".format(it) }
}

/** The level at or above which lines are written (DEBUG unless set). */
object LogConfig {
    @JvmField var a: purchases.LogLevel = purchases.LogLevel.DEBUG

    var logLevel: purchases.LogLevel
        get() = a
        set(value) { a = value }
    val level get() = a
    val minLevel get() = a
}

val currentLogHandler: LogHandler get() = LogUtils.a
val currentLogLevel: purchases.LogLevel get() = LogConfig.a

/** The tag of a line of the given level: the prefix followed by the level's name. */
object LogTagBuilder {
    @JvmStatic fun build(level: purchases.LogLevel, prefix: StringBuilder): String = prefix.append(level.name).toString()
    @JvmStatic fun withLevel(level: purchases.LogLevel, prefix: StringBuilder) = build(level, prefix)
    @JvmStatic fun k(level: purchases.LogLevel, prefix: StringBuilder) = build(level, prefix)
    @JvmStatic fun logWithTag(level: purchases.LogLevel, prefix: StringBuilder, handler: LogHandler, msg: String) =
        handler.debug(build(level, prefix), msg)
    @JvmStatic fun log(level: purchases.LogLevel, prefix: StringBuilder, handler: LogHandler, msg: String) =
        handler.debug(build(level, prefix), msg)
    @JvmStatic fun l(level: purchases.LogLevel, prefix: StringBuilder, handler: LogHandler, msg: String) =
        handler.debug(build(level, prefix), msg)
    @JvmStatic fun logPrefixed(level: purchases.LogLevel, prefix: StringBuilder, handler: LogHandler, msg: String) =
        handler.debug(build(level, prefix), msg)
    @JvmStatic fun logTagged(level: purchases.LogLevel, prefix: StringBuilder, handler: LogHandler, msg: String) =
        handler.debug(build(level, prefix), msg)
    @JvmStatic fun appendName(level: purchases.LogLevel, prefix: StringBuilder) = build(level, prefix)
    @JvmStatic fun logWithPrefix(level: purchases.LogLevel, prefix: StringBuilder, handler: LogHandler, msg: String) =
        handler.debug(build(level, prefix), msg)
}

/** What a line is about; its prefix starts the line's text. */
enum class LogIntent(vararg parts: String) {
    DEBUG("[debug]"),
    GOOGLE_ERROR("[google]", "[error]"),
    GOOGLE_WARNING("[google]", "[warning]"),
    INFO("[info]"),
    PURCHASE("[purchase]"),
    RC_ERROR("[error]"),
    RC_PURCHASE_SUCCESS("[purchase]", "[success]"),
    RC_SUCCESS("[success]"),
    USER("[user]"),
    WARNING("[warning]"),
    AMAZON_WARNING("[amazon]", "[warning]"),
    AMAZON_ERROR("[amazon]", "[error]"),
    GALAXY_WARNING("[galaxy]", "[warning]"),
    GALAXY_ERROR("[galaxy]", "[error]");

    val prefixParts: List<String> = parts.toList()

    fun prefixParts() = prefixParts
    fun symbols() = prefixParts
    fun tags() = prefixParts
}

typealias Logger = LogUtils
typealias LogWrapper = LogUtils
typealias LogHandlers = LogUtils
typealias LogRouter = LogUtils
typealias Measurement = LogUtils
typealias LogSettings = LogConfig
typealias LogCategory = LogIntent
typealias LogLevel = purchases.LogLevel

/** The purchases SDK core's hashing of ids (SHA-1, hex): LogUtils.r. */
typealias Hasher = LogUtils

/** The versions of the Play Store and Play services, as diagnostics report them. */
interface AppConfig {
    val playStoreVersion: String?
    val playServicesVersion: String?
}
