// Kotlin's Function2 under its obfuscated name.
package pi

typealias e_2 = (Any?, Any?) -> Any?
