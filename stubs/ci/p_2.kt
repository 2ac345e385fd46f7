// Kotlin's SynchronizedLazyImpl under its obfuscated name, handing on to the real lazy.
package ci

class p_2(initializer: () -> Any?) : h_2 {
    private val lazy = lazy(initializer)

    override fun getValue(): Any? = lazy.value
}
