// Stand-in for the paywall library's ways a button opens a URL.
package links

enum class OpenMethod { EXTERNAL_BROWSER, IN_APP_BROWSER, DEEP_LINK, UNKNOWN }
