// Stand-in for Tink's engine source: gives a JCE engine from the first provider that has it.
package crypto

interface EngineSource {
    @Throws(java.security.GeneralSecurityException::class)
    fun obtain(): Any?
}
