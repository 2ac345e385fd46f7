// Compose's restart scope under the obfuscated name the compiled code uses.
package q0

typealias v1_2 = androidx.compose.runtime.RestartScope
