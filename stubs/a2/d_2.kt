// A no-argument lambda class R8 merged under one obfuscated name. Compose's kind 6 is what a text
// input session runs when it starts (c2.e2_2); nothing starts it here, and no caller settles it.
package a2

class d_2(@JvmField val a: Any?, @JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? = Unit
}
