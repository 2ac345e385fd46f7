// androidx.collection's MutableLongList as compiled code reads it: its backing array (content)
// and the number of values in use (count).
package collections

class GrowableLongList(initialCapacity: Int) {
    @JvmField
    var content = LongArray(initialCapacity)

    @JvmField
    var count = 0
}
