// Stand-in for the purchases SDK core's CustomerInfoUpdateHandler as the web redemption path uses
// it: a is the customer info cache; a(info) tells the listeners.
package com.google.android.gms.internal.firebase_auth_api

interface CustomerInfoUpdateHandler {
    val a: Any?
    fun a(customerInfo: purchases.CustomerInfo)
}
