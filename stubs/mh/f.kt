// Firestore's client provider under its obfuscated name.
package mh

typealias f = com.google.firebase.firestore.FirestoreClientProvider
