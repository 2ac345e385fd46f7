// Stand-in for the purchases SDK core's callback of the device identifiers collected for subscriber attributes.
package effects

fun interface IdentifiersCallback {
    fun invoke(identifiers: Map<*, *>)
}
