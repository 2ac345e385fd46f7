// Compose's Android clipboard manager under the obfuscated name the compiled code uses: [a] is the
// system clipboard.
package c2

class j(@JvmField val a: android.content.ClipboardManager)
