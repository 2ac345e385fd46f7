// Kotlin's Unit under the name Firebase's app delete completes with.
package tuples

class Unit private constructor() {
    companion object {
        @JvmField
        val INSTANCE = Unit()
    }
}
