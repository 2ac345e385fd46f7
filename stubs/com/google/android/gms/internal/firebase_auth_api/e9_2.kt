// Stand-in for Firebase Auth's back end (identitytoolkit accounts) under its obfuscated name: the
// accounts by id token; an account update answers the account's providers, a credential link
// answers new tokens, a second factor withdrawal finds no enrollment, and an unknown token is
// refused with INVALID_ID_TOKEN. [b] is what the caller keeps with it (its API client, or Tink's
// secret bytes where Tink's keys hold one).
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

    companion object {
        private val accounts = HashMap<String, m1_2>()

        /** Sends [request] with [token]'s id token as an account update; its answer completes [user]'s update for [callback]. */
        @JvmStatic
        fun v(callback: a0_2, failure: p0_2, user: m1_2, token: p1_2, request: x1_2, service: e9_2) {
            request.b = token.b
            service.setAccountInfo(request, ads.SharePlusHandler(callback, failure, user, token, request, service))
        }

        /** Answers a call to [path] with [request]. */
        fun answer(path: String, request: Any?, responseType: i0_2, callback: p0_2) {
            val withdrawal = request as? d1_2 ?: return callback.zza("INVALID_REQUEST")
            if (synchronized(accounts) { accounts[withdrawal.idToken.orEmpty()] } == null) return callback.zza("INVALID_ID_TOKEN")
            callback.zza("MFA_ENROLLMENT_NOT_FOUND : $path ${withdrawal.enrollmentId}")
        }
    }

    /** accounts:lookup. */
    fun getAccountInfo(idToken: String, callback: p0_2) {
        val account = synchronized(accounts) { accounts[idToken] } ?: return callback.zza("INVALID_ID_TOKEN")
        callback.l(k1_2(k1_2.Users(listOf(account))))
    }

    /** accounts:update. */
    fun setAccountInfo(request: x1_2, callback: p0_2) {
        val account = synchronized(accounts) { accounts[request.b.orEmpty()] } ?: return callback.zza("INVALID_ID_TOKEN")
        callback.l(z1_2(account.f ?: l1_2(), null, null, null))
    }
}
