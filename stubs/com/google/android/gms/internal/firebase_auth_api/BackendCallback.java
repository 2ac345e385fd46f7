// Stand-in for Firebase Auth's back end call callback: l(response) on an answer, zza(message) on a
// failure.
package com.google.android.gms.internal.firebase_auth_api;

public interface BackendCallback {
    void l(i0_2 response);

    void zza(String message);
}
