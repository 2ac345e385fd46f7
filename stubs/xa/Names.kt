// Firestore's mutations under their obfuscated names.
package xa

typealias h_2 = com.google.firebase.firestore.Mutation
typealias e_2 = com.google.firebase.firestore.DeleteMutation
typealias o_2 = com.google.firebase.firestore.PatchMutation
typealias p_2 = com.google.firebase.firestore.Precondition
