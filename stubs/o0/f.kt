// Kotlin's property reference under the obfuscated name the compiled code uses: [get] reads the
// property of its receiver through the getter its signature names.
package o0

class f(@JvmField val receiver: Any?, owner: Class<*>, @JvmField val name: String, @JvmField val signature: String, flags: Int) {
    private val getter = owner.getMethod(signature.substringBefore('('))

    fun get(): Any? = getter.invoke(receiver)
}

/** A holder of a state, [a]. */
class d_2(@JvmField val a: androidx.compose.runtime.MutableState<Any?>)
