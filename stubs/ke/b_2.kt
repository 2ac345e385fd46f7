// Helpers under an obfuscated name: the cloud_firestore plug-in's error report to Dart.
package ke

import helpers.ErrorReporting
import messages.ReplyCallback

object b_2 {
    /** A failed call with a value to answer. */
    @JvmStatic
    fun c0(result: ReplyCallback, exception: Exception) = ErrorReporting.reportFailure(result, exception)

    /** A failed call with no value to answer. */
    @JvmStatic
    fun d0(result: ReplyCallback, exception: Exception) = ErrorReporting.reportFailure(result, exception)
}
