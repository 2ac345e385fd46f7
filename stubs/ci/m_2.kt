// Kotlin's Result.Failure under its obfuscated name.
package ci

class m_2(@JvmField val a: Throwable) : java.io.Serializable
