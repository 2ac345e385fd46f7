package com.apps4av.avaremp.beta

import ads.SharePlusHandler
import com.google.android.gms.common.api.Status
import com.google.android.gms.internal.firebase_auth_api.a0_2
import com.google.android.gms.internal.firebase_auth_api.e9_2
import com.google.android.gms.internal.firebase_auth_api.i0_2
import com.google.android.gms.internal.firebase_auth_api.m1_2
import com.google.android.gms.internal.firebase_auth_api.p0_2
import com.google.android.gms.internal.firebase_auth_api.p1_2
import com.google.android.gms.internal.firebase_auth_api.x1_2
import com.google.android.gms.tasks.Task
import com.google.firebase.storage.StorageBackend
import com.google.firebase.storage.StorageReference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Issue 14: the Firebase Auth and Storage pieces, through the first commit's SharePlusHandler. */
@RunWith(RobolectricTestRunner::class)
class FirestoreTest {
    private fun <T> Task<T>.waited(): Task<T> {
        val end = System.currentTimeMillis() + 10_000
        while (!isComplete && System.currentTimeMillis() < end) Thread.sleep(10)
        assertTrue("task did not complete", isComplete)
        return this
    }

    @Test
    fun storageListAllPagesThroughTheWholeFolder() {
        listOf("albums/c.jpg", "albums/a.jpg", "albums/b.jpg", "albums/old/d.jpg", "other/e.jpg").forEach(StorageBackend::put)
        StorageBackend.pageSize = 2
        val listing = StorageReference("albums").listAll().waited().result
        assertEquals(listOf("a.jpg", "b.jpg", "c.jpg"), listing.a.map { it.name })
        assertEquals(listOf("albums/old"), listing.b.map { it.path })
        assertNull(listing.c)
    }

    @Test
    fun authProfileUpdateChangesTheDisplayName() {
        val service = e9_2()
        service.register("id-token", m1_2("ada@example.com", "Ada", null))
        val request = x1_2().apply { c = "Ada Lovelace" }
        var updated: m1_2? = null
        val callback = object : a0_2 {
            override fun a(status: Status) = throw AssertionError(status.toString())
            override fun q(token: p1_2, profile: m1_2) { updated = profile }
        }
        val failure = object : p0_2 {
            override fun l(response: i0_2) = Unit
            override fun zza(message: String?) = throw AssertionError(message)
        }
        val token = p1_2("refresh-token", "id-token", 3600L, System.currentTimeMillis())
        service.getAccountInfo("id-token", SharePlusHandler(callback, failure, token, request, service))
        assertEquals("Ada Lovelace", updated!!.d)
        assertEquals("ada@example.com", updated!!.b)
    }
}
