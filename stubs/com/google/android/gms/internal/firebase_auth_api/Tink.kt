// Stand-ins for Tink's key serialization pieces under their obfuscated names: a key's bytes
// (v2_2), its material type (a5_2) and its output prefix type (j5_2, RAW is e).
package com.google.android.gms.internal.firebase_auth_api

class v2_2(val bytes: ByteArray)

enum class a5_2 { UNKNOWN_KEYMATERIAL, SYMMETRIC, ASYMMETRIC_PRIVATE, ASYMMETRIC_PUBLIC, REMOTE }

class j5_2 private constructor(val name: String) {
    override fun toString() = name

    companion object {
        @JvmField
        val e = j5_2("RAW")
    }
}
