// Compose's draw-behind block under the obfuscated name the compiled code uses (kind 29): it runs
// its drawing on the content draw scope, then draws the content over it.
package a0

class a0_2(@JvmField val block: (Any?) -> Any?, @JvmField val kind: Int) : (b2.k0_2) -> Unit {
    override fun invoke(scope: b2.k0_2) {
        block(scope)
        scope.b()
    }
}
