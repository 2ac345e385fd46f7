// Packing of two floats into one long (the first's bits high) and Kotlin's object reference, under
// the names the code uses in this package.
package support

object FloatPacking {
    @JvmStatic
    fun pack(first: Float, second: Float) = (first.toRawBits().toLong() shl 32) or (second.toRawBits().toLong() and 0xFFFFFFFFL)
}

typealias ValueRef = kotlin.jvm.internal.Ref.ObjectRef<Any?>
