// Kotlin's listOf over an array, under the name the compiled code calls.
package di

fun <T> arrayToList(array: Array<T>): List<T> = array.toList()
