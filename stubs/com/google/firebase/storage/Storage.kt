// Stand-in for Firebase Storage as the first commit reaches it: references to a bucket's folders
// and files, a page of a folder's listing (c(maxResults, pageToken), pages of [StorageBackend]'s
// page size unless fewer are asked), the whole listing (listAll), the listing result (i_2), a task's listener set (e0_2) and
// lock (w_2), and StorageException. The bucket's files are those the app has put in it.
package com.google.firebase.storage

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import java.util.TreeSet
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/** The bucket: its file paths, listed by folder a page at a time. */
object StorageBackend {
    @JvmField
    var pageSize = 1000

    private val files = TreeSet<String>()

    /** Where listing pages are handed on (Storage's command pool). */
    @JvmField
    val executor: Executor = Executors.newCachedThreadPool { runnable -> Thread(runnable, "storage").apply { isDaemon = true } }

    fun put(path: String) = synchronized(files) { files.add(path.trim('/')) }

    /** The names directly under [folder], in order, folders with a trailing slash. */
    fun children(folder: String): List<String> = synchronized(files) {
        val prefix = if (folder.isEmpty()) "" else "$folder/"
        files.filter { it.startsWith(prefix) }.map { it.removePrefix(prefix) }
            .map { if ('/' in it) it.substringBefore('/') + "/" else it }.distinct().sorted()
    }
}

class StorageReference(val path: String) {
    val name: String get() = path.substringAfterLast('/')

    fun child(name: String) = StorageReference(if (path.isEmpty()) name else "$path/$name")

    /** One page of this folder's listing: up to [maxResults] entries after [pageToken]. */
    fun c(maxResults: Int?, pageToken: String?): Task<i_2> {
        val children = StorageBackend.children(path)
        val start = pageToken?.let { token -> children.indexOfFirst { it > token }.takeIf { it >= 0 } ?: children.size } ?: 0
        val page = children.drop(start).take(maxResults ?: StorageBackend.pageSize)
        val next = if (start + page.size < children.size) page.last() else null
        return Tasks.forResult(
            i_2(page.filterNot { it.endsWith("/") }.map(::child), page.filter { it.endsWith("/") }.map { child(it.dropLast(1)) }, next),
        )
    }

    /** The whole folder: its pages fetched in turn, each handed to the first commit's SharePlusHandler (then()). */
    fun listAll(): Task<i_2> {
        val source = TaskCompletionSource<i_2>()
        val pages = ads.SharePlusHandler(ArrayList<StorageReference>(), ArrayList<StorageReference>(), StorageBackend.executor, source, this, 9)
        c(null, null).continueWithTask(StorageBackend.executor, pages)
        return source.task
    }

    override fun equals(other: Any?) = other is StorageReference && other.path == path

    override fun hashCode() = path.hashCode()

    override fun toString() = "gs://bucket/$path"
}

/** A listing: the files ([a]), the folders ([b]) and the next page's token ([c]). */
class i_2(@JvmField val a: List<StorageReference>, @JvmField val b: List<StorageReference>, @JvmField val c: String?)

/** A storage task's lock ([a]), its step ([k]) and what it makes sure of after the step, which throws or not ([a()]; ads/TaskRunner.kt kind 14). The plain task has neither. */
open class w_2 {
    @JvmField
    val a = Any()

    open fun k() {}

    open fun a() {}
}

/** A storage task's listeners: in order ([c]), by their handlers ([d]), and the task ([e]). */
class e0_2(task: w_2) {
    @JvmField
    val c: Any? = ConcurrentLinkedQueue<Any?>()

    @JvmField
    val d: Any? = HashMap<Any?, Any?>()

    @JvmField
    val e: Any? = task
}

class StorageException(message: String, val errorCode: Int, val httpResultCode: Int, cause: Throwable?) : Exception(message, cause) {
    companion object {
        const val ERROR_UNKNOWN = -13000

        @JvmStatic
        fun fromExceptionAndHttpCode(exception: Throwable, httpCode: Int): StorageException =
            exception as? StorageException ?: StorageException("An unknown error occurred, please check the HTTP result code and inner exception for server response.", ERROR_UNKNOWN, httpCode, exception)
    }
}
