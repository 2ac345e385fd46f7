// A merged predicate lambda picked by kind, as Compose's text code filters annotations with it
// (kind 5: span styles only).
package listeners

class IndexLambda(@JvmField val kind: Int) : (Any?) -> Boolean {
    override fun invoke(item: Any?) = item is androidx.compose.ui.text.SpanStyle
}
