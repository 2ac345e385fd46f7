// Stand-in for App Check's exchange requests: the provider's attestation as the back end's JSON
// body (kind 1 Play Integrity, 2 debug, 4 reCAPTCHA Enterprise).
package exchange

import org.json.JSONObject

class TokenExchangeRequest(val kind: Int, val token: String?, val limitedUse: Boolean) {
    fun toJsonBytes(): ByteArray {
        val field = when (kind) {
            1 -> "playIntegrityToken"
            2 -> "debugToken"
            else -> "recaptchaEnterpriseToken"
        }
        return JSONObject().put(field, token.orEmpty()).put("limitedUse", limitedUse).toString().toByteArray()
    }
}
