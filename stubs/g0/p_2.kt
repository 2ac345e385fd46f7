// Compose's text context menu items under the obfuscated name the compiled code uses, by number:
// 1 cut, 2 copy, 3 paste, 4 select all; each is labelled with the platform's string.
package g0

class p_2(@JvmField val a: Int) {
    val labelId: Int
        get() = when (a) {
            1 -> android.R.string.cut
            2 -> android.R.string.copy
            3 -> android.R.string.paste
            else -> android.R.string.selectAll
        }
}
