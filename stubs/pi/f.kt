// Kotlin's Function3 under its obfuscated name; `c` is its invoke.
package pi

interface f : (Any?, Any?, Any?) -> Any? {
    fun c(p1: Any?, p2: Any?, p3: Any?): Any?

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = c(p1, p2, p3)
}
