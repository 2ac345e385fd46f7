// Stand-in for the paywall library's review state of a shown paywall: the entries it reports
// (none until some are added).
package paywallui

class ReviewState(@JvmField val entries: List<String>?)
