// Firebase's FirebaseException under the name the App Check plug-in uses.
package core

typealias CheckException = com.google.firebase.FirebaseException
