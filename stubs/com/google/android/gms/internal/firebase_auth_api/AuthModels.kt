// Stand-ins for Firebase Auth's back end messages and callbacks under their obfuscated names:
// i0_2 an answer, m1_2 a user's account (id a, email b, display name d, photo e, providers f,
// passkeys m), x1_2 an account update request (id token b, display name c, email d, password e, photo g,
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
    var a: String? = null

    @JvmField
    var f: l1_2? = null

    fun copy() = m1_2(b, d, e).also { it.a = a; it.f = f; it.m = m }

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

    /** The purchases SDK's kind: downloads a paywall font (once) into the temporary folder. */
    fun h(font: Any?) {
        val downloadable = font as purchasesmodel.DownloadableFont
        val file = java.io.File(System.getProperty("java.io.tmpdir"), "rc_fonts/" + downloadable.name)
        if (file.exists()) return
        file.parentFile?.mkdirs()
        java.net.URL(downloadable.url).openStream().use { input -> file.outputStream().use { input.copyTo(it) } }
    }

    companion object {
        /** The purchases SDK's kind: hands each queued customer info snapshot to [onEach], then the listeners to [onDone]. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun b(consumer: x1_2, listeners: java.util.ArrayList<*>, queue: java.util.concurrent.ConcurrentLinkedQueue<*>, onEach: Function1<*, *>, onDone: Function1<*, *>) {
            while (true) (onEach as (Any?) -> Any?)(queue.poll() ?: break)
            (onDone as (Any?) -> Any?)(listeners)
        }
    }
}

class z1_2(@JvmField val b: l1_2?, @JvmField val c: String?, @JvmField val d: String?, @JvmField val e: Long?) : i0_2()

class k1_2(@JvmField val a: Users) : i0_2() {
    class Users(@JvmField val a: List<Any?>?)
}

class p1_2(@JvmField val a: String?, @JvmField val b: String?, @JvmField val c: Long?, @JvmField val d: Long?) : i0_2() {
    companion object {
        /** The tokens as a user's stored token state holds them. */
        @JvmStatic
        fun i(json: String): p1_2 = org.json.JSONObject(json).let {
            p1_2(it.optString("refresh_token").ifEmpty { null }, it.optString("access_token").ifEmpty { null }, it.optLong("expires_in"), it.optLong("issued_at"))
        }
    }
}

/** A credential to link (e1_2) and a second factor to withdraw (d1_2), with the user's id token and tenant. */
class e1_2(val credential: Any?, val idToken: String?, val tenantId: String?)

class d1_2(val kind: Int, val idToken: String?, val enrollmentId: String?, val tenantId: String?)

/** A withdrawn second factor's answer. */
class q2_2 : i0_2()

/** Firebase Auth's back end errors, by status code. */
object c0_2 {
    @JvmField
    val a = android.util.SparseArray<String>()
}

/** Firebase Auth's API client: its endpoint builder ([b]) and API key ([f_3]). */
class j0_2(@JvmField val b: EndpointBuilder, @JvmField val f_3: String?) {
    class EndpointBuilder(@JvmField val executor: Any?) {
        fun buildUrl(path: String, apiKey: String?) = "https://identitytoolkit.googleapis.com/v2$path?key=$apiKey"
    }
}

object q4_2 {
    @JvmField
    val e: List<Any?> = emptyList()
}

interface a0_2 {
    fun a(status: Status)

    fun q(token: p1_2, profile: m1_2)
}

abstract class j(@JvmField val d: e9_2) : BackendCallback

/** The Accept-Language of Firebase Auth's requests (o), and Tink's AEAD registration (w). */
object z9 {
    @JvmStatic
    fun o(): String = java.util.Locale.getDefault().toLanguageTag()

    @JvmStatic
    fun w() {}
}

/** The primitive configuration (b), and Auth's request call (E): the request goes to the accounts back end and its answer or error to [callback]. */
object c5_2 {
    @JvmField
    val b = Any()

    @JvmStatic
    fun E(url: String, request: Any?, callback: BackendCallback, responseType: i0_2, executor: java.util.concurrent.Executor) =
        executor.execute { e9_2.answer(url.substringAfter("/v2").substringBefore('?'), request, responseType, callback) }
}
