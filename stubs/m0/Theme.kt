// Material 3's composition locals of the colour scheme and typography, under the obfuscated names
// the compiled code uses.
package m0

object g0_2 {
    @JvmField
    val a = androidx.compose.material3.LocalColorScheme
}

object f3_2 {
    @JvmField
    val a = androidx.compose.material3.LocalTypography
}
