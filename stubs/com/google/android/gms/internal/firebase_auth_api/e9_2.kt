// Stand-in for Firebase Auth's back end (identitytoolkit accounts) under its obfuscated name: the
// accounts by id token, and by email and password in each project's pool (the app that the
// request's X-Firebase-GMPID header names); a sign-up or sign-in answers new tokens, an account
// update changes the account and answers its providers, a credential link answers new tokens, a
// second factor withdrawal finds no enrollment, and an unknown token is refused with
// INVALID_ID_TOKEN. [b] is what the caller keeps with it (its API client's request headers,
// ads/SharePlusHandler.kt kind 7, which each request goes through; or Tink's secret bytes where
// Tink's keys hold one).
package com.google.android.gms.internal.firebase_auth_api

class e9_2(@JvmField val b: Any? = null) {
    /** accounts:signInWithIdp for a credential to link to the account of [request]'s token. */
    fun y(request: e1_2, callback: a0_2?) {
        val account = synchronized(accounts) { accounts[request.idToken.orEmpty()] }
            ?: return callback?.a(auth.StatusMapper.fromErrorMessage("INVALID_ID_TOKEN")) ?: Unit
        callback?.q(p1_2(null, request.idToken, 3600L, System.currentTimeMillis()), account)
    }

    /** Opens an account for [idToken]. */
    fun register(idToken: String, account: m1_2) = synchronized(accounts) { accounts[idToken] = account }

    /** A request to accounts:[method] with the headers that the API client sets; the app (project) that it names. */
    private fun request(method: String): String {
        val connection = java.net.URL("https://identitytoolkit.googleapis.com/v1/accounts:$method").openConnection() as java.net.HttpURLConnection
        (b as? ads.SharePlusHandler)?.applyRequestHeaders(connection)
        return connection.getRequestProperty("X-Firebase-GMPID").orEmpty()
    }

    /** accounts:signUp ([create]) or accounts:signInWithPassword: a new session for the account of [email] in the app's pool. */
    fun signIn(email: String, password: String, create: Boolean, callback: a0_2) {
        val key = request(if (create) "signUp" else "signInWithPassword") + " " + email
        val account = synchronized(accounts) {
            val known = passwords[key]
            when {
                create && known != null -> null
                create -> m1_2(email, null, null).also { it.a = java.util.UUID.randomUUID().toString(); passwords[key] = password to it }
                known?.first == password -> known.second
                else -> null
            }
        } ?: return callback.a(auth.StatusMapper.fromErrorMessage(if (create) "EMAIL_EXISTS" else "INVALID_LOGIN_CREDENTIALS"))
        val idToken = java.util.UUID.randomUUID().toString()
        register(idToken, account)
        callback.q(p1_2(java.util.UUID.randomUUID().toString(), idToken, 3600L, System.currentTimeMillis()), account.copy())
    }

    companion object {
        private val accounts = HashMap<String, m1_2>()
        private val passwords = HashMap<String, Pair<String, m1_2>>()

        /** Sends [request] with [token]'s id token as an account update; its answer completes [user]'s update for [callback]. */
        @JvmStatic
        fun v(callback: a0_2, failure: BackendCallback, user: m1_2, token: p1_2, request: x1_2, service: e9_2) {
            request.b = token.b
            service.setAccountInfo(request, ads.SharePlusHandler(callback, failure, user, token, request, service))
        }

        /** Answers a call to [path] with [request]. */
        fun answer(path: String, request: Any?, responseType: i0_2, callback: BackendCallback) {
            val withdrawal = request as? d1_2 ?: return callback.zza("INVALID_REQUEST")
            if (synchronized(accounts) { accounts[withdrawal.idToken.orEmpty()] } == null) return callback.zza("INVALID_ID_TOKEN")
            callback.zza("MFA_ENROLLMENT_NOT_FOUND : $path ${withdrawal.enrollmentId}")
        }
    }

    /** accounts:lookup. */
    fun getAccountInfo(idToken: String, callback: BackendCallback) {
        request("lookup")
        val account = synchronized(accounts) { accounts[idToken]?.copy() } ?: return callback.zza("INVALID_ID_TOKEN")
        callback.l(k1_2(k1_2.Users(listOf(account))))
    }

    /** accounts:update: the request's email, display name and photo, or their deletion. */
    fun setAccountInfo(request: x1_2, callback: BackendCallback) {
        request("update")
        val providers = synchronized(accounts) {
            val account = accounts[request.b.orEmpty()] ?: return@synchronized null
            val deleted = (request.i as l1_2).a
            account.b = if ("EMAIL" in deleted) null else request.d as String? ?: account.b
            account.d = if ("DISPLAY_NAME" in deleted) null else request.c as String? ?: account.d
            account.e = if ("PHOTO_URL" in deleted) null else request.g as String? ?: account.e
            account.f ?: l1_2()
        } ?: return callback.zza("INVALID_ID_TOKEN")
        callback.l(z1_2(providers, null, null, null))
    }
}
