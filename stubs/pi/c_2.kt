// Kotlin's Function1 under its obfuscated name; an interface, as Java classes implement it.
package pi

interface c_2 : (Any?) -> Any?
