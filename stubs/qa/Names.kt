// Firestore's public types under their obfuscated names.
package qa

typealias g0_2 = com.google.firebase.firestore.FirebaseFirestoreException
typealias f0_2 = com.google.firebase.firestore.FirebaseFirestoreException.Code
typealias s_2 = com.google.firebase.firestore.FieldPath
typealias j1_2 = com.google.firebase.firestore.SetOptions
typealias p_2 = com.google.firebase.firestore.DocumentSnapshot
typealias n_2 = com.google.firebase.firestore.DocumentReference

/** Stand-in for Firestore's PersistentCacheSettings. */
class t0_2
