// Stand-in for Firestore's local write of a batch: each batch gets the next id.
package t9

class LocalWrite(val localStore: Any?, val keys: Set<*>, val mutations: List<*>, val localWriteTime: r9.Timestamp) : cb.Supplier {
    override fun get(): Any? = va.g_2(nextBatchId.getAndIncrement(), keys)

    companion object {
        private val nextBatchId = java.util.concurrent.atomic.AtomicInteger(1)
    }
}
