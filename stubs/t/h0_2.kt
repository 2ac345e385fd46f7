// A Compose animation holder under its obfuscated name whose identity no caller settles: a restart
// lambda calls its composable [a] with the change flags and the composer.
package t

interface h0_2 {
    fun a(changed: Int, composer: Any?)
}
