// A task that ads/TaskRunner.kt's kind 24 makes for its owner with an index (27); no caller settles
// what it runs, so it only holds them.
package common

class IndexedTask(@JvmField val target: Any?, @JvmField val index: Int)
