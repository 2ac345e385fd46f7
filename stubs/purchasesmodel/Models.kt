// Stand-ins for the purchases SDK core's models under the names this package gives them: a customer
// info as its listeners get it (the product ids it purchased, computed when read), the fonts a
// paywall asks for (a downloadable one has a name and a URL), and the log level.
package purchasesmodel

class CustomerInfoData(val purchasedIds: Lazy<Set<String>>)

/** A font a paywall names. */
interface PaywallFont

class DownloadableFont(val name: String, val url: String) : PaywallFont

class FontEntry(val font: PaywallFont)

typealias LogLevel = purchases.LogLevel
