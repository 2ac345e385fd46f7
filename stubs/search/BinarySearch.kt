// androidx.collection's binary search over sorted keys under the name the code uses: the index of
// [key] among the first [size], or the inverted insertion point when it is absent.
package search

object BinarySearch {
    @JvmStatic
    fun indexOf(keys: LongArray, size: Int, key: Long) = java.util.Arrays.binarySearch(keys, 0, size, key)
}
