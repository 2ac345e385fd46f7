// Stand-in for reCAPTCHA's action: what a token is asked for, such as "signInWithPassword".
package com.google.android.recaptcha

class RecaptchaAction(val action: String) {
    override fun toString() = action
}
