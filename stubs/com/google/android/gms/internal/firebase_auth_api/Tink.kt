// Stand-ins for Tink's pieces under their obfuscated names: a key's serialized bytes (v2_2), a
// key material type or parameters variant (a5_2: k, l, m), the output prefix type (j5_2, RAW is
// e), secret bytes (e_2), output prefixes (ga_2), parameters and keys (x5, t5_2, b6_2, e6, f8_2,
// eb_2) with their enumerations (e8_2, d8_2, c8_2, db_2), the AEAD primitive (v4_2, AES-GCM),
// the primitive configuration and Auth's request call (c5_2), the serialization registry (wa_2)
// and Tink's checked exception (f).
package com.google.android.gms.internal.firebase_auth_api

class v2_2(val bytes: ByteArray)

class a5_2 private constructor(val name: String) {
    override fun toString() = name

    companion object {
        @JvmField
        val k = a5_2("TINK")

        @JvmField
        val l = a5_2("CRUNCHY")

        @JvmField
        val m = a5_2("NO_PREFIX")
    }
}

class j5_2 private constructor(val name: String) {
    override fun toString() = name

    companion object {
        @JvmField
        val e = j5_2("RAW")
    }
}

class e_2(@JvmField val a: ByteArray)

/** Output prefixes: none (a), or five bytes from an id requirement (a(id) Tink, b(id) legacy). */
object ga_2 {
    @JvmField
    val a = e_2(ByteArray(0))

    @JvmStatic
    fun a(id: Int?) = e_2(byteArrayOf(1) + java.nio.ByteBuffer.allocate(4).putInt(id!!).array())

    @JvmStatic
    fun b(id: Int?) = e_2(byteArrayOf(0) + java.nio.ByteBuffer.allocate(4).putInt(id!!).array())
}

/** AES-CTR-HMAC AEAD parameters: key sizes ([a], [b]) and variant ([e]); a() whether an id is required. */
class x5(@JvmField val a: Int, @JvmField val b: Int, @JvmField val e: a5_2) {
    fun a() = e != a5_2.m
}

class t5_2(val parameters: x5, val aesKey: e9_2, val hmacKey: e9_2, val outputPrefix: e_2, val idRequirement: Int?)

class b6_2(val keySize: Int, val ivSize: Int, val tagSize: Int, val variant: a5_2)

class e6(val keySize: Int, val ivSize: Int, val tagSize: Int, val variant: a5_2)

class e8_2 private constructor(val name: String) {
    companion object {
        @JvmField
        val h = e8_2("X_WING")
    }
}

class d8_2 private constructor(val name: String) {
    companion object {
        @JvmField
        val d = d8_2("HKDF_SHA256")
    }
}

class c8_2(val name: String)

class f8_2(val kem: e8_2, val kdf: d8_2, val aead: c8_2, val variant: a5_2)

class db_2 private constructor(val name: String) {
    companion object {
        @JvmField
        val b = db_2("SHA1")

        @JvmField
        val c = db_2("SHA224")

        @JvmField
        val d = db_2("SHA256")

        @JvmField
        val e = db_2("SHA384")

        @JvmField
        val f = db_2("SHA512")
    }
}

class eb_2(val keySize: Int?, val tagSize: Int?, val variant: a5_2, val hashType: db_2)

/** AES-GCM AEAD: c encrypts, b decrypts; the 12-byte nonce leads the ciphertext. */
class v4_2(private val key: ByteArray) {
    private fun cipher(mode: Int, nonce: ByteArray, associatedData: ByteArray?) = javax.crypto.Cipher.getInstance("AES/GCM/NoPadding").apply {
        init(mode, javax.crypto.spec.SecretKeySpec(key, "AES"), javax.crypto.spec.GCMParameterSpec(128, nonce))
        associatedData?.let(::updateAAD)
    }

    fun c(plaintext: ByteArray, associatedData: ByteArray?): ByteArray {
        val nonce = ByteArray(12).also(java.security.SecureRandom()::nextBytes)
        return nonce + cipher(javax.crypto.Cipher.ENCRYPT_MODE, nonce, associatedData).doFinal(plaintext)
    }

    fun b(ciphertext: ByteArray, associatedData: ByteArray?): ByteArray {
        if (ciphertext.size < 28) throw java.security.GeneralSecurityException("ciphertext too short")
        return cipher(javax.crypto.Cipher.DECRYPT_MODE, ciphertext.copyOf(12), associatedData).doFinal(ciphertext, 12, ciphertext.size - 12)
    }
}

/** Tink's serialization registry: serializers and parsers of keys and parameters. */
class wa_2 {
    @JvmField
    val a = HashMap<Any?, Any?>()

    @JvmField
    val b = HashMap<Any?, Any?>()

    @JvmField
    val c = HashMap<Any?, Any?>()

    @JvmField
    val d = HashMap<Any?, Any?>()
}

class f(message: String) : Exception(message)
