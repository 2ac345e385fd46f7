// Stand-in for the Firebase App Check back end (firebaseappcheck.googleapis.com, v1 exchange
// methods). It checks the request (API key, app id, the provider's attestation) and answers an
// App Check token that it signs, with the time to live after which it expires; a missing,
// empty or unknown attestation is refused with an error body, as the service answers.
// Debug tokens are allowed by the project's console: here the system property
// `appcheck.debugTokens` (comma-separated) or allowDebugToken.
package appcheckserver

import android.util.Base64
import com.google.android.play.core.integrity.IntegrityManager
import org.json.JSONArray
import org.json.JSONObject
import recaptcha.RecaptchaEnterprise
import java.security.SecureRandom
import java.util.UUID
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

object AppCheckServer {
    /** The time to live of the tokens it issues, in seconds. */
    const val TOKEN_TTL_SECONDS = 3600L

    private val appIdPattern = Regex("""1:\d+:android:[0-9a-f]+""")
    private val key = ByteArray(32).also(SecureRandom()::nextBytes)
    private val debugTokens = HashSet<String>(System.getProperty("appcheck.debugTokens").orEmpty().split(',').filter(String::isNotBlank))

    class Response(val code: Int, val body: String)

    fun allowDebugToken(token: String) = synchronized(debugTokens) { debugTokens.add(token) }

    /** Answers `POST v1/projects/<projectId>/apps/<appId>:<method>?key=<apiKey>` with [body]. */
    fun exchange(projectId: String, appId: String, apiKey: String, method: String, body: String): Response {
        val field = when (method) {
            "exchangeDebugToken" -> "debugToken"
            "exchangePlayIntegrityToken" -> "playIntegrityToken"
            "exchangeRecaptchaEnterpriseToken" -> "recaptchaEnterpriseToken"
            else -> return error(404, "NOT_FOUND", "Method $method not found.")
        }
        if (apiKey.isEmpty()) return error(403, "PERMISSION_DENIED", "The request is missing a valid API key.")
        if (projectId.isEmpty() || !appIdPattern.matches(appId)) return error(400, "INVALID_ARGUMENT", "Invalid app id: $appId.")
        val request = runCatching { JSONObject(body) }.getOrNull() ?: return error(400, "INVALID_ARGUMENT", "Invalid JSON payload.")
        val attestation = request.optString(field)
        if (attestation.isEmpty()) return error(400, "INVALID_ARGUMENT", "$field must not be empty.")
        val attested = when (field) {
            "debugToken" -> synchronized(debugTokens) { attestation in debugTokens }
            "playIntegrityToken" -> IntegrityManager.redeem(attestation) != null
            else -> RecaptchaEnterprise.redeem(attestation) != null
        }
        if (!attested) return error(403, "PERMISSION_DENIED", "App attestation failed.")
        val now = System.currentTimeMillis() / 1000
        val claims = JSONObject()
            .put("iss", "https://firebaseappcheck.googleapis.com/$projectId")
            .put("sub", appId)
            .put("aud", JSONArray().put("projects/$projectId"))
            .put("provider", field.removeSuffix("Token"))
            .put("limited_use", request.optBoolean("limitedUse"))
            .put("iat", now)
            .put("exp", now + TOKEN_TTL_SECONDS)
            .put("jti", UUID.randomUUID().toString())
        val unsigned = encode("""{"alg":"HS256","typ":"JWT"}""".toByteArray()) + "." + encode(claims.toString().toByteArray())
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(key, "HmacSHA256")) }
        val token = unsigned + "." + encode(mac.doFinal(unsigned.toByteArray()))
        return Response(200, JSONObject().put("token", token).put("ttl", "${TOKEN_TTL_SECONDS}s").toString())
    }

    private fun encode(bytes: ByteArray) = Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)

    private fun error(code: Int, status: String, message: String) =
        Response(code, JSONObject().put("error", JSONObject().put("code", code).put("message", message).put("status", status)).toString())
}
