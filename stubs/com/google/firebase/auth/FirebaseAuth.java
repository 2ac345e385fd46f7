// Stand-in for Firebase Auth: one per app (a), with the reCAPTCHA verifier it makes on first need (l, t()).
package com.google.firebase.auth;

import com.google.firebase.FirebaseApp;
import gmscommon.RecaptchaVerifier;

public class FirebaseAuth {
    public final FirebaseApp a;
    public RecaptchaVerifier l;

    public FirebaseAuth(FirebaseApp app) {
        this.a = app;
    }

    public RecaptchaVerifier t() {
        return l;
    }
}
