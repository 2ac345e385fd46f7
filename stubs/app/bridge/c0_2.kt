// A holder a merged lambda (kind 0) reads under its obfuscated name; no caller settles what it is:
// [i] gives a value for a key, which its [r] takes.
package app.bridge

interface c0_2 {
    fun i(key: Int): Any?
    val r: Target

    fun interface Target {
        fun i(value: Any?)
    }
}
