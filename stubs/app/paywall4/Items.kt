// Stand-in for the paywall library's resolution of a list's items against the colour aliases:
// every item's error is kept.
package app.paywall4

import app.checkout2.Items
import app.paywall2.collectErrors
import me.TextSpec
import me.resolveText
import nf.Failure
import nf.Success

fun resolveItems(items: List<TextSpec>, aliases: Map<String, styles.ColorStyles>) = items.map { resolveText(it, aliases) }.let { results ->
    collectErrors(results.toTypedArray())?.let(::Failure) ?: Success(Items(results.map { (it as Success).value }))
}
