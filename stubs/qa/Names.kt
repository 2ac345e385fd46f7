// Firestore's public types under their obfuscated names.
package qa

/** Stand-in for Firestore's PersistentCacheSettings. */
class t0_2

/** Stand-in for a pipeline's result: its pipeline, document, data and create and update times. */
class y0_2(val pipeline: m.t_2, val reference: com.google.firebase.firestore.DocumentReference?, val data: Any?, val createTime: r9.Timestamp?, val updateTime: r9.Timestamp?)

/** Stand-in for a pipeline's snapshot: when it ran and its results. */
class v0_2(val executionTime: r9.Timestamp, val results: ArrayList<y0_2>)

/** Stand-in for a pipeline's source: its FirebaseFirestore ([a]). */
class x0_2(@JvmField val a: com.google.firebase.firestore.FirebaseFirestore)

/** Stand-in for a bundle load's task: progress (c), success (b) or failure (a). */
class o0_2 {
    @JvmField
    val progress = ArrayList<p0_2>()

    @JvmField
    var error: Exception? = null

    fun c(update: p0_2) = progress.add(update)

    fun b(done: p0_2) = progress.add(done)

    fun a(exception: Exception) {
        error = exception
    }
}

/** Stand-in for a bundle load's progress: documents and bytes loaded of their totals, and its state. */
class p0_2(val documentsLoaded: Int, val totalDocuments: Int, val bytesLoaded: Long, val totalBytes: Long, val exception: Exception?, val state: Int)
