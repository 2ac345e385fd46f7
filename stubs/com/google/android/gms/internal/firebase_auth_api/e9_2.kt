// Stand-in for Firebase Auth's back end (identitytoolkit accounts) under its obfuscated name: the
// accounts by id token; an account update answers the account's providers, an unknown token is
// refused with INVALID_ID_TOKEN.
package com.google.android.gms.internal.firebase_auth_api

class e9_2 {
    private val accounts = HashMap<String, m1_2>()

    /** Opens an account for [idToken]. */
    fun register(idToken: String, account: m1_2) = synchronized(accounts) { accounts[idToken] = account }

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
