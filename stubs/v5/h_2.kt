// androidx.window's version under its obfuscated name: major, minor and patch ([a], [b], [c], as
// longs for the comparable number they pack into) and a description.
package v5

class h_2(major: Int, minor: Int, patch: Int, @JvmField val description: String) {
    @JvmField
    val a = major.toLong()

    @JvmField
    val b = minor.toLong()

    @JvmField
    val c = patch.toLong()
}
