// Compose's text link scope under the names the code uses in this package: a text whose links
// listeners style through a builder scope, with the string it last built.
package shared

class BuilderScope(val builder: text.ResultBuilder)

class HandlerGroup(val source: CharSequence) {
    val listeners = ArrayList<Any?>()
    var cached: text.CompositeResult? = null
}

/** Kotlin's string concatenation of a prefix and a value. */
object Concat {
    @JvmStatic
    fun prefixed(value: Any?, prefix: String): String = prefix + value
}
