// Material 3's Typography under the obfuscated name the compiled code uses.
package app.dispatch2

typealias e3_2 = androidx.compose.material3.Typography
