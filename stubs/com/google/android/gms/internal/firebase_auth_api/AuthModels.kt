// Stand-ins for Firebase Auth's back end messages and callbacks under their obfuscated names:
// i0_2 an answer, m1_2 a user's account (email b, display name d, photo e, providers f, passkeys
// m), x1_2 an account update request (id token b, display name c, email d, password e, photo g,
// attributes to delete i, providers to delete j), z1_2 its answer (providers b, id and refresh
// tokens c and d, lifetime e), k1_2 an account lookup's answer (users a.a), p1_2 the session
// tokens (refresh a, access b, lifetime c, issue time d), l1_2 a list (a), a0_2 the caller told of
// the updated account (q) or of a failure (a), j a failure callback with its service (d).
package com.google.android.gms.internal.firebase_auth_api

import com.google.android.gms.common.api.Status

open class i0_2

class l1_2 {
    @JvmField
    val a = ArrayList<Any?>()
}

class m1_2(@JvmField var b: String?, @JvmField var d: String?, @JvmField var e: String?) {
    @JvmField
    var f: l1_2? = null

    @JvmField
    var m: List<Any?> = emptyList()
}

class x1_2 {
    @JvmField
    var b: String? = null

    @JvmField
    var c: Any? = null

    @JvmField
    var d: Any? = null

    @JvmField
    var e: Any? = null

    @JvmField
    var g: Any? = null

    @JvmField
    val i: Any? = l1_2()

    @JvmField
    val j: Any? = l1_2()
}

class z1_2(@JvmField val b: l1_2?, @JvmField val c: String?, @JvmField val d: String?, @JvmField val e: Long?) : i0_2()

class k1_2(@JvmField val a: Users) : i0_2() {
    class Users(@JvmField val a: List<Any?>?)
}

class p1_2(@JvmField val a: String?, @JvmField val b: String?, @JvmField val c: Long?, @JvmField val d: Long?)

object q4_2 {
    @JvmField
    val e: List<Any?> = emptyList()
}

interface a0_2 {
    fun a(status: Status)

    fun q(token: p1_2, profile: m1_2)
}

abstract class j(@JvmField val d: e9_2) : p0_2

/** The Accept-Language of Firebase Auth's requests. */
object z9 {
    @JvmStatic
    fun o(): String = java.util.Locale.getDefault().toLanguageTag()
}
