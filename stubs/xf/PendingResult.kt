// Stand-in for the purchases plug-in's holder of a pending answer: a.b(value) answers it.
package xf

fun interface OnResult {
    fun b(value: Any?)
}

class PendingResult(@JvmField val a: OnResult)
