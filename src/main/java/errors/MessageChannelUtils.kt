package errors

import android.util.Log
import unnamed.Strings

/** Message channel error replies. */
object MessageChannelUtils {
    /** An error reply: `[code, message, details]`, where the code is the throwable's class name. */
    @JvmStatic
    fun failure(throwable: Throwable): List<Any?> = listOf(
        throwable.javaClass.simpleName,
        throwable.toString(),
        Strings.concat("Cause: ", ", Stacktrace: ", Log.getStackTraceString(throwable), throwable.cause),
    )
}
