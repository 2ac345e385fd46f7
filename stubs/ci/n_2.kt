// Kotlin's Result under its obfuscated name: `a` holds the value, or a ci.m_2 for a failure.
package ci

class n_2(@JvmField val a: Any?) {
    companion object {
        /** The failure's exception, or null for a value (Result.exceptionOrNull). */
        @JvmStatic
        fun a(value: Any?): Throwable? = (value as? m_2)?.a

        /** The boxed Result that Kotlin code passes, under this name; an n_2 stays as it is. */
        @JvmStatic
        fun of(result: Any?): n_2 = if (result is Result<*>) n_2(result.exceptionOrNull()?.let(::m_2) ?: result.getOrNull()) else result as n_2
    }
}
