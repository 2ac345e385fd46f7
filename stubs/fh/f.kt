// Stand-in for Firestore's bundle save under an obfuscated name (kind 25).
package fh

class f(val kind: Int, val localStore: Any?, val metadata: Any?) : Runnable {
    override fun run() {}
}
