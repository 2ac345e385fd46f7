// Stand-in for Firestore's PersistentCacheIndexManager under its obfuscated name; [b] is its client provider.
package hb

class c_2(val kind: Int) {
    @JvmField
    var b: Any? = null
}
