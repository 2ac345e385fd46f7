// Stand-in for Firebase Auth: one per app (a), with the reCAPTCHA verifier it makes on first need
// (l, t()), its accounts service (service), whose requests carry the headers of the first commit's
// request interceptor (ads/SharePlusHandler.kt kind 7), and the signed-in user with its tokens.
package com.google.firebase.auth;

import ads.SharePlusHandler;
import com.google.android.gms.internal.firebase_auth_api.e9_2;
import com.google.android.gms.internal.firebase_auth_api.m1_2;
import com.google.android.gms.internal.firebase_auth_api.p1_2;
import com.google.firebase.FirebaseApp;
import gmscommon.RecaptchaVerifier;

public class FirebaseAuth {
    public final FirebaseApp a;
    public RecaptchaVerifier l;
    public final e9_2 service;
    public volatile m1_2 user;
    public volatile p1_2 token;

    public FirebaseAuth(FirebaseApp app) {
        this.a = app;
        this.service = new e9_2(new SharePlusHandler(app.getApplicationContext(), app, "23.2.1"));
    }

    public RecaptchaVerifier t() {
        return l;
    }
}
