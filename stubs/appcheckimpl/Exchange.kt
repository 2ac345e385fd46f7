// Stand-in for App Check's network pieces: the exchange's answer and the retry state that the
// network client keeps between calls.
package appcheckimpl

class ExchangeResponse {
    @JvmField
    var token: String? = null

    @JvmField
    var timeToLive: String? = null
}

class RetryState {
    @JvmField
    var attemptCount = 0L

    @JvmField
    var nextRetryTimeMillis = -1L
}
