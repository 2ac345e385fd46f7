// A result that ads/TaskRunner.kt's kind 18 completes with null; no caller settles what waits on
// it, so it is the plainest contract.
package async

interface ResultSlot {
    fun complete(value: Any?)
}
