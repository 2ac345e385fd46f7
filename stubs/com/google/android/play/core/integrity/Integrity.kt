// Stand-in for Play Integrity: it issues an integrity token for the app's package and a nonce,
// which the App Check back end stand-in redeems once.
package com.google.android.play.core.integrity

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class IntegrityTokenResponse(private val token: String) {
    fun token(): String = token
}

object IntegrityManager {
    private val issued = HashMap<String, String>()

    fun requestIntegrityToken(packageName: String, nonce: String): Task<IntegrityTokenResponse> {
        val token = UUID.nameUUIDFromBytes("$packageName/$nonce".toByteArray()).toString() + UUID.randomUUID()
        synchronized(issued) { issued[token] = packageName }
        return Tasks.forResult(IntegrityTokenResponse(token))
    }

    /** The package a token was issued to, once; null for an unknown or used token. */
    fun redeem(token: String): String? = synchronized(issued) { issued.remove(token) }
}
