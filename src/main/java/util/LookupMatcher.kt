package util

import content.ContentHolder

/**
 * index selects the behaviour: 0 rewrites a regex match through the map, any other value compares
 * with lookup.
 */
class LookupMatcher(val lookup: Any?, val index: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any {
        when (index) {
            0 -> {
                val matchResult = p1 as MatchResult
                // Trimmed, so spaces around the captured key never block a match.
                val key = matchResult.groupValues[1].trim()
                // Only the first matching entry counts; without a value the matched text stays.
                for ((match, replacement) in lookup as Map<ContentHolder, String?>) {
                    if (match.identifier() == key) return replacement ?: matchResult.value
                }
                return matchResult.value
            }
            else -> return p1 == lookup
        }
    }
}
