// A text substitution value under its obfuscated name: the original text (a), its substitution
// (b), and whether the substitution is shown (c). No caller settles the texts' type.
package j0

class f(@JvmField val a: Any?, @JvmField val b: Any?, @JvmField val c: Boolean)
