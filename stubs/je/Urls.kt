// Stand-in for the paywall library's URL resolution: a URL is given, or named by its key among the
// paywall's URLs; a key it does not have is an error.
package je

import nf.ErrorList
import nf.Failure
import nf.Outcome
import nf.Success
import nf.Url
import paywall.ConfigError
import paywall.PaywallException

fun resolveUrl(using: Map<String, String>, url: String): Outcome<Url, ErrorList<PaywallException>> = when {
    "://" in url -> Success(Url(url))
    else -> using[url]?.let { Success(Url(it)) } ?: Failure(ErrorList(ConfigError("URL '$url' is not defined."), emptyList()))
}
