// Stand-in for Firebase Auth's back end call callback under its obfuscated name: l(response) on
// an answer, zza(message) on a failure.
package com.google.android.gms.internal.firebase_auth_api;

public interface p0_2 {
    void l(i0_2 response);

    void zza(String message);
}
