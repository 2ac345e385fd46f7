// Compose's BoxScope instance under the obfuscated name the compiled code uses.
package androidx.compose.foundation.layout

object b_2 {
    @JvmField
    val a = BoxScopeInstance
}
