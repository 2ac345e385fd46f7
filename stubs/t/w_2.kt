// Compose's decay animation spec over a float decay ([a]), under the obfuscated name the compiled
// code uses.
package t

class w_2(@JvmField val a: Any?)
