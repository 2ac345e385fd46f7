// Material 3's colour scheme and typography with their composition locals, under the obfuscated
// names the compiled code uses.
package m0

typealias e0_2 = androidx.compose.material3.ColorScheme
typealias e3_2 = androidx.compose.material3.Typography

object g0_2 {
    @JvmField
    val a = androidx.compose.material3.LocalColorScheme
}

object f3_2 {
    @JvmField
    val a = androidx.compose.material3.LocalTypography
}
