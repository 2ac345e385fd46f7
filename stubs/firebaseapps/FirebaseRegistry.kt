// Firebase core's FirebaseApp under the name firebase_core's delete uses.
package firebaseapps

typealias FirebaseRegistry = com.google.firebase.FirebaseApp
