// Compose names under the obfuscated package u1 whose identity no caller settles: what a thunk
// reads of them.
package u1

interface d_2 {
    val d: Any?
}

interface g_2 {
    fun H0(): Any?
}
