// Stand-in for App Check's exchange call: a provider's request exchanged for the back end's answer
// by the network client, with the token type of the provider (kind 0 Play Integrity, 1 debug, 5 reCAPTCHA).
package app.tasks

import appcheckimpl.ExchangeProvider
import appcheckimpl.ExchangeResponse
import exchange.TokenExchangeRequest
import java.util.concurrent.Callable

class TokenExchangeCall(val kind: Int, private val provider: Any, private val request: TokenExchangeRequest) : Callable<ExchangeResponse> {
    override fun call(): ExchangeResponse = (provider as ExchangeProvider).exchange(request, when (kind) { 0 -> 3; 1 -> 2; else -> 4 })
}

/** App Check's Play Integrity provider under the name its continuation uses. */
typealias IntegrityTokenProvider = fallback.FallbackProvider
