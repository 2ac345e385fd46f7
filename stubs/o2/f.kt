// Kotlin's KClass-to-Class mapping under its obfuscated holder.
package o2

import kotlin.reflect.KClass

object f {
    @JvmStatic
    fun s(kclass: KClass<*>): Class<*> = kclass.java
}
