// A Compose node that can be invalidated, under the name the code uses.
package app.targets

fun interface InvalidationTarget {
    fun invalidate()
}
