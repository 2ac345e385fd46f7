// Kotlin's Result helpers under their obfuscated holder.
package yd

import ci.m_2

object a_2 {
    /** Throws the exception of a failed result (Result.throwOnFailure). */
    @JvmStatic
    fun O(result: Any?) {
        if (result is m_2) throw result.a
    }

    /** A failed result holding [exception] (createFailure). */
    @JvmStatic
    fun p(exception: Throwable): Any = m_2(exception)
}
