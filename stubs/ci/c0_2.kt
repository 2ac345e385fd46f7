// Kotlin's Unit under its obfuscated name; `a` is Unit itself.
package ci

object c0_2 {
    @JvmField
    val a: Unit = Unit
}
