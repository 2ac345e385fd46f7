// Stand-ins for Play services' API options under their obfuscated names: no options (b_2.N) and the default settings (e_2.c).
package com.google.android.gms.common.api

object b_2 {
    @JvmField
    val N = Any()
}

object e_2 {
    @JvmField
    val c = Any()
}
