/*
 * Exercises Firestore calls sent over the host API channel in the same form Dart would send them,
 * and also covers Firebase app deletion, a paged Storage listing, an Auth profile update and event
 * scheduling. The Storage, Auth and scheduling tests drive backend objects directly instead of
 * going through the channel. The Firestore tests share `call`, which puts the default-app entry
 * first, waits up to ten seconds for the reply and returns it as a list. A successful reply holds
 * the result at index 0, while an error reply puts its message at index 1 and a details map at
 * index 2. `document` and `snapshot` build requests and unwrap replies in the channel's list
 * encoding, and every wait is bounded so a missing reply fails the test instead of hanging it.
 */
package com.apps4av.avaremp.beta

import ads.SharePlusHandler
import app.task.TaskRunner
import backends.BackendLookup
import backends.TransportBackend
import com.google.android.gms.common.api.Status
import com.google.android.gms.internal.firebase_auth_api.a0_2
import com.google.android.gms.internal.firebase_auth_api.e9_2
import com.google.android.gms.internal.firebase_auth_api.i0_2
import com.google.android.gms.internal.firebase_auth_api.m1_2
import com.google.android.gms.internal.firebase_auth_api.BackendCallback
import com.google.android.gms.internal.firebase_auth_api.p1_2
import com.google.android.gms.internal.firebase_auth_api.x1_2
import com.google.android.gms.tasks.Task
import com.google.firebase.storage.StorageBackend
import com.google.firebase.storage.StorageReference
import guards.SyncGuard
import h7.h_2
import h7.i_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import persistence.EventRepository
import scheduling.EventScheduler
import uploads.UploadScheduler
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** Firestore from Dart, and the Firebase Auth and Storage pieces through the first commit's SharePlusHandler; datatransport's scheduling step; Firestore's data reader, app deletion. */
@RunWith(RobolectricTestRunner::class)
class FirestoreTest {
    /**
     * Prefix of every Firestore channel name; `call` appends a dot and the method name.
     */
    private val api = "dev.flutter.pigeon.cloud_firestore_platform_interface.FirebaseFirestoreHostApi"
    /**
     * Sent as the first argument of every Firestore message, naming the default app; its second
     * entry is left null.
     */
    private val app = mapOf("AppMessage" to listOf("[DEFAULT]", null))

    /**
     * Lazy, so only tests that use the channel build the activity; JUnit makes a new test instance
     * per method, so each such test gets its own activity and engine.
     */
    private val messenger by lazy { Robolectric.buildActivity(MainActivity::class.java).setup().get().engine.messenger }

    /**
     * Blocks the test thread on a latch until the reply handler runs; a reply that could only be
     * delivered by running more work on this blocked thread would time out and fail the assertion.
     */
    private fun call(method: String, vararg arguments: Any?): List<*> {
        val done = CountDownLatch(1)
        var answer: Any? = null
        // `listOf(app) + arguments` appends the array's items after the app entry, so
        // `call("queryGet", "cities", false, ...)` sends [app, "cities", false, ...].
        messenger.fromDart("$api.$method", listOf(app) + arguments) { answer = it; done.countDown() }
        assertTrue("no reply to $method", done.await(10, TimeUnit.SECONDS))
        // A null or non-list reply makes this cast throw, which also fails the test.
        return answer as List<*>
    }

    /**
     * Wraps a path and its data, or null for a read, in the request list; every test passes the
     * trailing null, 0, 0 unchanged.
     */
    private fun document(path: String, data: Map<String, Any?>?) = mapOf("DocumentRequest" to listOf(path, data, null, 0, 0))

    /**
     * Takes the first reply entry's DocumentSnapshot list, whose item 0 is the path and item 1 the
     * data; the assertions rely on item 1 being null when the document does not exist.
     */
    private fun snapshot(reply: List<*>) = (reply[0] as Map<*, *>)["DocumentSnapshot"] as List<*>

    @Test
    fun documentsAreSetQueriedAndReadFromDart() {
        // A successful set replies with a single null result.
        assertEquals(listOf(null), call("documentReferenceSet", document("cities/sf", mapOf("name" to "San Francisco", "population" to 870000))))
        assertEquals(listOf(null), call("documentReferenceSet", document("cities/la", mapOf("name" to "Los Angeles", "population" to 3900000))))
        // Filters on population > 100000 and orders by population with flag true; both cities pass
        // the filter.
        val parameters = mapOf("QueryParameters" to listOf(listOf(listOf("population", ">", 100000)), listOf(listOf("population", true)), null, null))
        val query = call("queryGet", "cities", false, parameters, mapOf("ReadOptions" to listOf(0, 0)))
        val documents = ((query[0] as Map<*, *>)["QuerySnapshot"] as List<*>)[0] as List<*>
        // With the flag true, la (3900000) comes ahead of sf (870000), largest first.
        assertEquals(listOf("cities/la", "cities/sf"), documents.map { ((it as Map<*, *>)["DocumentSnapshot"] as List<*>)[0] })
        // Integers written as Int come back as Long, so 870000 is compared as 870000L.
        assertEquals(mapOf("name" to "San Francisco", "population" to 870000L), snapshot(call("documentReferenceGet", document("cities/sf", null)))[1])
    }

    @Test
    fun aBatchCommitsAllItsWritesOrNone() {
        call("documentReferenceSet", document("cities/sf", mapOf("name" to "San Francisco")))
        val set = mapOf("WriteRequest" to listOf(2, "cities/ny", mapOf("name" to "New York"), mapOf("DocumentOption" to listOf(null, null))))
        // This write targets a document that was never created, so the commit fails with
        // not-found.
        val missing = mapOf("WriteRequest" to listOf(1, "cities/tokyo", mapOf("name" to "Tokyo"), null))
        val failed = call("writeBatchCommit", listOf(set, missing))
        assertEquals("not-found", (failed[2] as Map<*, *>)["code"])
        // ny has no data, which shows the failed batch applied none of its writes.
        assertNull(snapshot(call("documentReferenceGet", document("cities/ny", null)))[1])
        val delete = mapOf("WriteRequest" to listOf(3, "cities/sf", null, null))
        // With the failing write replaced by a delete of sf, the batch succeeds and both writes
        // land.
        assertEquals(listOf(null), call("writeBatchCommit", listOf(set, delete)))
        assertNull(snapshot(call("documentReferenceGet", document("cities/sf", null)))[1])
        assertEquals(mapOf("name" to "New York"), snapshot(call("documentReferenceGet", document("cities/ny", null)))[1])
        // A plain update of a missing document fails with the same code as inside a batch.
        val update = call("documentReferenceUpdate", document("cities/tokyo", mapOf("population" to 1)))
        assertEquals("not-found", (update[2] as Map<*, *>)["code"])
    }
    @Test
    fun theFirstCommitsReaderRefusesReservedNamesAndDeletesInAMerge() {
        // Field names that begin and end with double underscores are rejected, and the reply
        // carries the message at index 1.
        val refused = call("documentReferenceSet", document("cities/sf", mapOf("__meta__" to 1)))
        assertEquals("Invalid data. Document fields cannot begin and end with \"__\" (found in field __meta__)", refused[1])
        call("documentReferenceSet", document("cities/sf", mapOf("name" to "San Francisco", "population" to 870000)))
        // The option list's first entry is true, so this set merges: the delete sentinel removes
        // only name, and population survives.
        val merge = mapOf("DocumentRequest" to listOf("cities/sf", mapOf("name" to mapOf("FieldValue" to listOf("delete"))), mapOf("DocumentOption" to listOf(true, null)), 0, 0))
        assertEquals(listOf(null), call("documentReferenceSet", merge))
        assertEquals(mapOf("population" to 870000L), snapshot(call("documentReferenceGet", document("cities/sf", null)))[1])
    }

    @Test
    fun anAppDeletedFromDartIsGoneForThePlugins() {
        val delete = "dev.flutter.pigeon.firebase_core_platform_interface.FirebaseAppHostApi.delete"
        // Like `call`, but sends a raw message on any channel without the app prefix.
        fun send(channel: String, message: Any?): List<*> {
            val done = CountDownLatch(1)
            var answer: Any? = null
            messenger.fromDart(channel, message) { answer = it; done.countDown() }
            assertTrue(done.await(10, TimeUnit.SECONDS))
            return answer as List<*>
        }
        assertEquals(listOf(null), send(delete, listOf("[DEFAULT]")))
        // After deletion, Firestore reports the app as missing, with an empty list of available
        // names.
        assertEquals("FirebaseApp with name [DEFAULT] doesn't exist. Available app names: ", (call("documentReferenceGet", document("cities/sf", null))[2] as Map<*, *>)["message"])
        // A second delete of the same app still replies null, so deleting an absent app is not an
        // error.
        assertEquals(listOf(null), send(delete, listOf("[DEFAULT]")))
    }

    /**
     * Polls `isComplete` every 10 ms for up to 10 seconds instead of blocking, then fails if the
     * task has not completed; reading `result` afterwards still throws if the task completed with
     * a failure.
     */
    private fun <T> Task<T>.waited(): Task<T> {
        val end = System.currentTimeMillis() + 10_000
        while (!isComplete && System.currentTimeMillis() < end) Thread.sleep(10)
        assertTrue("task did not complete", isComplete)
        return this
    }

    @Test
    fun storageListAllPagesThroughTheWholeFolder() {
        // Besides three direct files, albums holds a nested file and another folder holds one
        // more; neither may show up among the files of albums.
        listOf("albums/c.jpg", "albums/a.jpg", "albums/b.jpg", "albums/old/d.jpg", "other/e.jpg").forEach(StorageBackend::put)
        // A page size of 2 makes the four direct entries of albums (three files and the old
        // prefix) span two pages, so the test only passes if every page is gathered.
        StorageBackend.pageSize = 2
        val listing = StorageReference("albums").listAll().waited().result
        // File names come back sorted even though they were stored as c, a, b.
        assertEquals(listOf("a.jpg", "b.jpg", "c.jpg"), listing.a.map { it.name })
        assertEquals(listOf("albums/old"), listing.b.map { it.path })
        assertNull(listing.c)
    }

    @Test
    fun authProfileUpdateChangesTheDisplayName() {
        val service = e9_2()
        // Registers a profile under the same id token the request below is sent with.
        service.register("id-token", m1_2("ada@example.com", "Ada", null))
        val request = x1_2().apply { c = "Ada Lovelace" }
        var updated: m1_2? = null
        val callback = object : a0_2 {
            // Any status delivered here fails the test; only the profile passed to `q` is kept for
            // the assertions.
            override fun a(status: Status) = throw AssertionError(status.toString())
            override fun q(token: p1_2, profile: m1_2) { updated = profile }
        }
        // The failure path also throws, so only the success path can let the test pass.
        val failure = object : BackendCallback {
            override fun l(response: i0_2) = Unit
            override fun zza(message: String?) = throw AssertionError(message)
        }
        val token = p1_2("refresh-token", "id-token", 3600L, System.currentTimeMillis())
        // No waiting follows this call, so the handler is expected to deliver its profile before
        // `getAccountInfo` returns.
        service.getAccountInfo("id-token", SharePlusHandler(callback, failure, token, request, service))
        assertEquals("Ada Lovelace", updated!!.d)
        assertEquals("ada@example.com", updated!!.b)
    }

    @Test
    fun scheduledEventsAreKeptForRegisteredBackEndsAndEachOutcomeReachesTheCallback() {
        val store = EventRepository()
        val uploads = UploadScheduler()
        // The first argument runs whatever it is given at once on the calling thread; only "cct"
        // is registered, with a transport lambda that returns its input unchanged.
        val scheduler = EventScheduler({ it.run() }, BackendLookup(mapOf("cct" to TransportBackend { it })), uploads, store, SyncGuard())
        val reported = ArrayList<Exception?>()
        val event = h_2("crash", byteArrayOf(1))
        // No wait follows these runs, so both must have finished and reported before the
        // assertions start.
        scheduler.b.execute(TaskRunner(scheduler, i_2("cct"), { reported.add(it) }, event))
        // "none" is not registered, so this run should report an error and store nothing.
        scheduler.b.execute(TaskRunner(scheduler, i_2("none"), { reported.add(it) }, h_2("crash", byteArrayOf(2))))
        // Only the event for the registered backend is kept, paired with that backend's name.
        assertEquals(listOf("cct" to event), store.events.map { (it.first as i_2).a to it.second })
        // Exactly one upload is scheduled, for the single stored event.
        assertEquals(1, uploads.scheduled.size)
        // A successful run reports null to its callback.
        assertNull(reported[0])
        assertEquals("Transport backend 'none' is not registered", (reported[1] as IllegalArgumentException).message)
    }
}
