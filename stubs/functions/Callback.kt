// Stand-in for the purchases SDK core's callback of one value (an error, here).
package functions

fun interface Callback {
    fun invoke(value: Any?)
}
