// Compose's LazyLayoutKeyIndexMap under the obfuscated name the compiled code uses: an item's key
// by its index ([k]) and its index by its key ([a]).
package a1

interface h0_2 {
    fun k(index: Int): Any?
    fun a(key: Any): Int
}
