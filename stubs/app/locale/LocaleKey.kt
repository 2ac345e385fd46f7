// Stand-in for the paywall library's locale keys: a locale's tag, and a URL for each locale with
// the one a locale without its own gets.
package app.locale

import java.util.AbstractMap

data class LocaleKey(val tag: String)

class LocalizedUrls(val fallback: Map.Entry<LocaleKey, String>, byLocale: Map<LocaleKey, String>) :
    Map<LocaleKey, String> by byLocale {
    /** One URL for every locale ("und", no locale in particular). */
    constructor(url: String) : this(AbstractMap.SimpleEntry(LocaleKey("und"), url), mapOf(LocaleKey("und") to url))
}
