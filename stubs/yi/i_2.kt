// Kotlin's MatchResult (kotlin.text) under its obfuscated name: b() is the range the match covers.
package yi

class i_2(private val match: MatchResult) {
    fun b(): vi.g_2 = vi.g_2(match.range.first, match.range.last, 1)
}
