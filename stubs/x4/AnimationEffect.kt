// Stand-in for androidx.fragment's AnimationEffect, the animation of a special effect: [c] is the
// effect's operation, whose [Operation.a] is the controller that runs it.
package x4

class AnimationEffect(@JvmField val c: Operation) {
    class Operation(@JvmField val a: Any?)
}
