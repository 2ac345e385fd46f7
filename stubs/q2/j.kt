// A Compose holder under its obfuscated name whose identity no caller settles: a suspend block
// calls its [a].
package q2

interface j {
    fun a()
}
