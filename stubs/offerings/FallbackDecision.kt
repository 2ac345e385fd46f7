// Stand-in for the purchases SDK core's choice after an offerings fetch fails: the cached offerings or the error.
package offerings

enum class FallbackDecision { SHOULD_FALLBACK_TO_CACHED_OFFERINGS, SHOULD_NOT_FALLBACK }
