// Stand-in for datatransport's WorkScheduler: the uploads asked for, by transport context and attempt.
package uploads

class UploadScheduler {
    @JvmField
    val scheduled = ArrayList<Pair<Any?, Int>>()

    @Synchronized
    fun schedule(context: Any?, attempt: Int) = scheduled.add(context to attempt)
}
