// Stand-ins for Play services' API calls under their obfuscated names: a remote call (l_2, run with
// the client and the task source it completes) and the builder of a call (n_2: its features d,
// remote call c, auto-resolve a, method key b; a() builds it).
package com.google.android.gms.common.api.internal

interface l_2<A, R> {
    fun accept(client: Any?, taskSource: Any?)
}

class n_2 private constructor() {
    @JvmField
    var d: Array<*>? = null

    @JvmField
    var c: Any? = null

    @JvmField
    var a = true

    @JvmField
    var b = 0

    fun a(): n_2 = this

    companion object {
        @JvmStatic
        fun b() = n_2()
    }
}
