// Stand-in for Firebase Auth's mapping from the back end's error messages to a Status.
package auth

import com.google.android.gms.common.api.Status

object StatusMapper {
    private val codes = mapOf(
        "EMAIL_EXISTS" to 17007, "INVALID_ID_TOKEN" to 17017, "TOKEN_EXPIRED" to 17021, "USER_NOT_FOUND" to 17011,
        "USER_DISABLED" to 17005, "WEAK_PASSWORD" to 17026, "INVALID_EMAIL" to 17008, "CREDENTIAL_TOO_OLD_LOGIN_AGAIN" to 17014,
    )

    /** The status of an error message such as "USER_NOT_FOUND : details"; unknown messages are internal errors (17499). */
    @JvmStatic
    fun fromErrorMessage(message: String?): Status {
        val code = message.orEmpty().substringBefore(':').trim()
        return Status(codes[code] ?: 17499, message)
    }

    @JvmStatic
    fun statusFor(errorCode: String?) = fromErrorMessage(errorCode)
}
