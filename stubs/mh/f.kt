// An R8-merged class under its obfuscated name: classes of three libraries share it and its untyped
// fields (Firestore's client provider with its client in b, the purchases SDK's offline customer
// info calculator with its diagnostics tracker in c, a view holder with its view in a).
package mh

open class f {
    @JvmField
    var a: Any? = null

    @Volatile
    @JvmField
    var b: Any? = null

    @JvmField
    var c: Any? = null

    open fun p() {}
}
