// Stand-in for Firebase Storage's progress and pause listeners as coroutine flows wrap them: each holds the callback a snapshot goes to.
package listeners

class SnapshotListener(@JvmField val callback: (Any?) -> Any?)

class SnapshotObserver(@JvmField val callback: (Any?) -> Any?)
