// Compose's view predicates under the obfuscated name the compiled code uses: kind 2 accepts the
// view whose id is [id].
package a0

class w_2(@JvmField val id: Int, @JvmField val kind: Int) : (android.view.View) -> Boolean {
    override fun invoke(view: android.view.View) = view.id == id
}
