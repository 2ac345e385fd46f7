// Stand-in for Firebase Auth: one per app ([a]), with the reCAPTCHA verifier it makes on first need ([l], t()).
package com.google.firebase.auth

import com.google.firebase.FirebaseApp
import gmscommon.RecaptchaVerifier

class FirebaseAuth(@JvmField val a: FirebaseApp) {
    @JvmField
    var l: RecaptchaVerifier? = null

    fun t(): RecaptchaVerifier? = l
}
