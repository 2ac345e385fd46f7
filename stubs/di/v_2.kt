// Kotlin's empty map under its obfuscated holder.
package di

object v_2 {
    @JvmField
    val a: Map<Any?, Any?> = emptyMap()
}
