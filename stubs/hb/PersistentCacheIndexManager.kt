// Stand-in for Firestore's PersistentCacheIndexManager; [clientProvider] is its client provider.
package hb

class PersistentCacheIndexManager(val kind: Int) {
    @JvmField
    var clientProvider: Any? = null
}
