// Kotlin's Lazy under its obfuscated name.
package ci

interface h_2 {
    fun getValue(): Any?
}
