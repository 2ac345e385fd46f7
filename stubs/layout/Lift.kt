// Stand-in for the paywall library's result helpers: an absent result as a success of nothing,
// and a component's attributes as a map.
package layout

import nf.Outcome
import nf.Success

fun lift(result: Outcome<*, *>?): Outcome<*, *> = result ?: Success(null)

/** "key=value" pairs separated by ';'; [lowercase] folds the keys. */
fun parseAttributes(attributes: String?, lowercase: Boolean): Map<String, String> =
    attributes?.split(';')?.mapNotNull { pair ->
        pair.split('=', limit = 2).takeIf { it.size == 2 }?.let { (key, value) -> (if (lowercase) key.lowercase() else key).trim() to value.trim() }
    }?.toMap().orEmpty()
