// Stand-in for androidx.fragment's animation of a special effect under its obfuscated name: [c]
// is the effect's operation, whose [Operation.a] is the controller that runs it.
package x4

class f(@JvmField val c: Operation) {
    class Operation(@JvmField val a: Any?)
}
