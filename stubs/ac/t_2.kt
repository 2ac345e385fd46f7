// A block under its obfuscated name, launched as a coroutine's body (it takes the scope and the
// continuation). Kind 2 is Compose's text cursor animation: the stand-in shows the cursor and does
// not blink it, so it ends at once.
package ac

class t_2(@JvmField val a: Any?, @JvmField val b: Any?, @JvmField val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any? = Unit
}
