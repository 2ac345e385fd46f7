// Compose's SnapshotStateList under the obfuscated name the compiled code uses: a list (the
// stand-in does not observe its writes).
package a1

class x_2 : ArrayList<Any?>()
