// Firestore's client and its network action under the names the cloud_firestore plug-in uses.
package core

typealias Store = com.google.firebase.firestore.FirestoreClient
typealias Action = com.google.firebase.firestore.Action
