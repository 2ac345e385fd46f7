// Stand-in for Firebase Auth: one per app.
package com.google.firebase.auth

import com.google.firebase.FirebaseApp

class FirebaseAuth(val app: FirebaseApp)
