// Stand-in for Firestore's DocumentReference and DocumentSnapshot.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.model.DocumentKey

/** A document; [a] is its key. */
class DocumentReference(@JvmField val a: DocumentKey, @JvmField val firestore: FirebaseFirestore) {
    val path: String get() = a.path

    val id: String get() = a.segments.last()

    /** set(data, options). */
    fun e(data: Any, options: SetOptions): Task<Void?> {
        val parsed = firestore.h.parseSet(data as Map<*, *>, options)
        val mutation = if (options.merge) PatchMutation(a, parsed.a, parsed.b, Precondition.c, parsed.c) else SetMutation(a, parsed.a, Precondition.c, parsed.c)
        return firestore.client().write(listOf(mutation))
    }

    /** update(field, value, moreFieldsAndValues): fails with NOT_FOUND when the document is absent. */
    fun f(field: Any, value: Any?, vararg moreFieldsAndValues: Any?): Task<Void?> {
        val parsed = firestore.h.X(listOf(field, value) + moreFieldsAndValues)
        return firestore.client().write(listOf(PatchMutation(a, parsed.a, parsed.b, Precondition.a(true), parsed.c)))
    }

    /** delete(). */
    fun b(): Task<Void?> = firestore.client().write(listOf(DeleteMutation(a, Precondition.c)))

    /** get(source). */
    fun c(source: Source): Task<DocumentSnapshot> = firestore.client().read(this, source)
}

class SnapshotMetadata(val hasPendingWrites: Boolean, val isFromCache: Boolean)

/** A document as read: its data, or null when it does not exist. */
class DocumentSnapshot(val reference: DocumentReference, val data: Map<String, Any?>?, val metadata: SnapshotMetadata) {
    fun exists() = data != null
}
