// Compose's ComposableLambda under the obfuscated name the compiled code uses: a composable body
// called with the composer and its change flags.
package y0

class c_2(val key: Int, val block: Any, val tracked: Boolean) {
    @Suppress("UNCHECKED_CAST")
    fun invoke(composer: Any?, changed: Any?): Any? = (block as (Any?, Any?) -> Any?)(composer, changed)
}
