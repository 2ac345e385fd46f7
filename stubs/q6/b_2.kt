// Stand-in for Coil's cache policies under the obfuscated name the compiled code uses: whether a
// cache is read, written, both or neither.
package q6

enum class b_2(val readEnabled: Boolean, val writeEnabled: Boolean) {
    ENABLED(true, true), READ_ONLY(true, false), WRITE_ONLY(false, true), DISABLED(false, false)
}
