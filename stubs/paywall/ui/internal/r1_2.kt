// A Compose holder under its obfuscated name whose identity no caller settles: a restart lambda
// calls its composable [c] with the change flags and the composer.
package paywall.ui.internal

interface r1_2 {
    fun c(changed: Int, composer: Any?)
}
