// One name that the code gives several holders: Firestore's user data parse accumulator (its
// source: 1 merge, 2 set, 3 update, 4 argument, 5 array argument; the field mask and transforms
// it collects) and a stream's callbacks ([stream]).
package app.dispatch

class ParseAccumulator(@JvmField val source: Int, capacity: Int) {
    @JvmField
    val fieldMask: Any? = HashSet<Any?>()

    @JvmField
    val fieldTransforms: Any? = ArrayList<Any?>(capacity)

    @JvmField
    var stream: Any? = null
}
