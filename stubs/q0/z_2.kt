// Compose runtime helpers under the obfuscated names the compiled code calls.
package q0

object z_2 {
    /** updateChangedFlags */
    @JvmStatic
    fun C(flags: Int) = androidx.compose.runtime.updateChangedFlags(flags)
}
