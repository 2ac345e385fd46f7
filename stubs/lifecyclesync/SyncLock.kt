// Stand-in for androidx.lifecycle's lock of a view model provider (one get at a time).
package lifecyclesync

class SyncLock
