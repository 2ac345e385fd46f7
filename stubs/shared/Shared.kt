// Compose's text link scope under the names the code uses in this package: a text whose links
// listeners style through a builder scope, with the string it last built.
package shared

class BuilderScope(val builder: text.ResultBuilder)

class HandlerGroup(val source: CharSequence) {
    val listeners = ArrayList<Any?>()
    var cached: text.CompositeResult? = null
}
