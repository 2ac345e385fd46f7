// A Compose holder under its obfuscated name whose identity no caller settles: a restart lambda
// calls its composable [e] with an index and content, the composer and the change flags.
package c0

interface s_2 {
    fun e(index: Int, content: Any?, composer: Any?, changed: Int)
}
