// Material 3's LocalTypography under the obfuscated name the compiled code reads.
package app.dispatch2

object f3_2 {
    @JvmField
    val a = androidx.compose.material3.LocalTypography
}
