// androidx.collection's LongSparseArray under the names the code uses in this package: values by
// sorted long keys ([keys], [values], the first [size] in use), a removed one marked DELETED.
package collection

object SparseMarkers {
    @JvmField
    val DELETED = Any()
}

class LongSparseMap(initialCapacity: Int?) {
    @JvmField
    var keys = LongArray(initialCapacity ?: 10)

    @JvmField
    var values = arrayOfNulls<Any?>(initialCapacity ?: 10)

    @JvmField
    var size = 0

    /** Puts [value] under [key], as compiled code passes them. */
    fun put(value: Any?, key: Long) {
        val index = java.util.Arrays.binarySearch(keys, 0, size, key)
        if (index >= 0) {
            values[index] = value
            return
        }
        val at = index.inv()
        if (size == keys.size) {
            keys = keys.copyOf(size * 2 + 1)
            values = values.copyOf(size * 2 + 1)
        }
        System.arraycopy(keys, at, keys, at + 1, size - at)
        System.arraycopy(values, at, values, at + 1, size - at)
        keys[at] = key
        values[at] = value
        size++
    }

    fun remove(key: Long) {
        val index = java.util.Arrays.binarySearch(keys, 0, size, key)
        if (index >= 0) values[index] = SparseMarkers.DELETED
    }
}
