// Compose's PointerInputChange under the obfuscated name the compiled code uses: the pointer's
// position [c] (packed offset) and whether it was consumed ([a] consumes it).
package v1

class s_2(@JvmField val c: Long) {
    /** The position, under its readable name. */
    val position: Long get() = c

    var isConsumed = false
        private set

    fun a() {
        isConsumed = true
    }
}
