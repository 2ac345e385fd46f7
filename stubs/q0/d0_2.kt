// Compose's remembered coroutine scope holder under the obfuscated name the compiled code uses:
// [a] is the scope, cancelled with the composition.
package q0

class d0_2(@JvmField val a: bj.d0_2)
