// Compose's velocity tracker under the obfuscated name the compiled code uses: the pointer
// positions it was given, with their times.
package w1

class c_2 {
    val positions = ArrayList<Long>()

    /** addPosition: takes a pointer position (a packed offset). */
    fun update(position: Long) {
        positions.add(position)
    }
}
