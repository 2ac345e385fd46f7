// Stand-in for App Check's DefaultAppCheckToken: the token and when it expires, made from the
// back end's exchange response (its time to live counted from when it arrived).
package apptoken

import appcheckimpl.ExchangeResponse

class AppToken(val token: String, val expireTimeMillis: Long) {
    /** Valid while more than five minutes remain, as App Check judges a cached token. */
    fun isValid() = expireTimeMillis - System.currentTimeMillis() > 5 * 60 * 1000

    companion object {
        @JvmStatic
        fun from(response: ExchangeResponse?): AppToken {
            val ttlMillis = (response!!.timeToLive!!.removeSuffix("s").toDouble() * 1000).toLong()
            return AppToken(response.token!!, System.currentTimeMillis() + ttlMillis)
        }
    }
}

/** The exchange's answer under the name its continuation reads. */
typealias RawToken = ExchangeResponse
