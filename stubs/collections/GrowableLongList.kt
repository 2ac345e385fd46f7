// androidx.collection's MutableLongList as Compose uses it, under the name the code uses: the
// longs in [content], of which the first [count] are in the list.
package collections

class GrowableLongList(initialCapacity: Int) {
    @JvmField
    var content = LongArray(initialCapacity)

    @JvmField
    var count = 0
}
