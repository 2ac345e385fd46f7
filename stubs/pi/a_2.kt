// Kotlin's Function0 under its obfuscated name.
package pi

typealias a_2 = () -> Any?
