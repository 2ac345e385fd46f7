// Stand-in for App Check's exchange call: a provider's request exchanged for the back end's answer.
package app.tasks

import appcheckimpl.ExchangeProvider
import appcheckimpl.ExchangeResponse
import exchange.TokenExchangeRequest
import java.util.concurrent.Callable

class TokenExchangeCall(val kind: Int, private val provider: Any, private val request: TokenExchangeRequest) : Callable<ExchangeResponse> {
    override fun call(): ExchangeResponse = (provider as ExchangeProvider).exchange(request)
}

/** App Check's Play Integrity provider under the name its continuation uses. */
typealias IntegrityTokenProvider = fallback.FallbackProvider
