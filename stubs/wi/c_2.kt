// Kotlin's KClass under its obfuscated name; kotlin.jvm.internal.e_2 is what implements it.
package wi

interface c_2
