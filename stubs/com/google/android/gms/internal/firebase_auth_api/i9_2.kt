// Stand-in for the purchases SDK core's customer info update handler under the obfuscated name the
// web redemption path uses: a is the customer info cache; a(info) tells the listeners.
package com.google.android.gms.internal.firebase_auth_api

interface i9_2 {
    val a: Any?
    fun a(customerInfo: purchases.CustomerInfo)
}
