// Compose's ComposableLambda under the obfuscated name the compiled code uses: a composable body
// called with its arguments, then the composer and its change flags.
package y0

@Suppress("UNCHECKED_CAST")
class c_2(val key: Int, block: Any, val tracked: Boolean) :
    Function2<Any?, Any?, Any?>, Function3<Any?, Any?, Any?, Any?>, Function4<Any?, Any?, Any?, Any?, Any?> {
    var block: Any = block
        private set

    /** Takes the latest body, as a remembered composable lambda does on recomposition. */
    fun update(block: Any) {
        this.block = block
    }

    override fun invoke(composer: Any?, changed: Any?): Any? = (block as (Any?, Any?) -> Any?)(composer, changed)

    override fun invoke(p1: Any?, composer: Any?, changed: Any?): Any? =
        (block as (Any?, Any?, Any?) -> Any?)(p1, composer, changed)

    override fun invoke(p1: Any?, p2: Any?, composer: Any?, changed: Any?): Any? =
        (block as (Any?, Any?, Any?, Any?) -> Any?)(p1, p2, composer, changed)

    /** The four-argument invoke, as compiled code calls it. */
    fun e(p1: Any?, p2: Any?, composer: Any?, changed: Any?): Any? = invoke(p1, p2, composer, changed)

    /** The three-argument invoke, as compiled code calls it. */
    fun c(p1: Any?, composer: Any?, changed: Any?): Any? = invoke(p1, composer, changed)
}
