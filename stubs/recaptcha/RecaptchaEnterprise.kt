// Stand-in for reCAPTCHA Enterprise: it issues a token for a site key, which the App Check back
// end stand-in redeems once.
package recaptcha

import java.util.UUID

object RecaptchaEnterprise {
    private val issued = HashMap<String, String>()

    fun execute(siteKey: String): String {
        val token = UUID.randomUUID().toString()
        synchronized(issued) { issued[token] = siteKey }
        return token
    }

    /** The site key a token was issued for, once; null for an unknown or used token. */
    fun redeem(token: String): String? = synchronized(issued) { issued.remove(token) }
}
