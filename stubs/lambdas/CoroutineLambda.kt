// A holder with an active flag that a merged block sets (JsonLambda kind 2); no caller settles
// what it is, so it is the plainest type that call compiles against.
package lambdas

open class CoroutineLambda {
    @JvmField
    var active = false

    fun setActive(active: Boolean) {
        this.active = active
    }
}
