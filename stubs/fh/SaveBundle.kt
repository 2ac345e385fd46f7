// Stand-in for Firestore's bundle save (kind 25).
package fh

class SaveBundle(val kind: Int, val localStore: Any?, val metadata: Any?) : Runnable {
    override fun run() {}
}
