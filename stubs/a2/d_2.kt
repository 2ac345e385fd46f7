// A no-argument lambda class R8 merged under one obfuscated name. Compose's kind 6 is what a text
// input session runs when it starts (c2.e2_2); nothing starts it here, and no caller settles it.
// Coil's kind 18 reads an image painter's request.
package a2

class d_2(@JvmField val a: Any?, @JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? = if (kind == 18) (a as g6.AsyncImagePainter).request.value else Unit
}
