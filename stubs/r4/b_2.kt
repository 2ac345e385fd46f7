// DataStore's preferences under their obfuscated name: all of them as a map (a).
package r4

interface b_2 {
    fun a(): Map<Any?, Any?>
}
