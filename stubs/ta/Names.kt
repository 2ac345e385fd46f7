// Firestore's client pieces under their obfuscated names.
package ta

import com.google.firebase.firestore.FirestoreClient

/** The client's index work: kind 3 deletes all configured indexes. */
class n_2(private val client: FirestoreClient, private val kind: Int) : Runnable {
    override fun run() = client.indexes.clear()
}
