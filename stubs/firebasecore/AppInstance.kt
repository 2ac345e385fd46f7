// Firebase core's FirebaseApp under the name Firebase Auth's user store uses.
package firebasecore

typealias AppInstance = com.google.firebase.FirebaseApp
