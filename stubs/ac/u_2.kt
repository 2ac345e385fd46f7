// Stand-in for a merged block under its obfuscated name, launched as a coroutine's body (it takes
// the scope and the continuation): kind 24 hands an offering, as Dart gets it, to the callback.
// Kind 15 (Coil's) loads a request with an image painter's loader (called with the request).
package ac

class u_2(private val a: Any?, private val b: Any?, private val c: Any?, private val kind: Int) : (Any?, Any?) -> Any? {
    constructor(a: Any?, c: Any?, kind: Int) : this(a, null, c, kind)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? = when (kind) {
        24 -> (a as (Any?) -> Any?)(conversions.Lists.map(b as purchases.Offering))
        15 -> app.painter.ResultState((a as g6.AsyncImagePainter).loader.execute(scope as requests.LoadRequest))
        else -> throw UnsupportedOperationException("ac.u_2 kind $kind")
    }
}
