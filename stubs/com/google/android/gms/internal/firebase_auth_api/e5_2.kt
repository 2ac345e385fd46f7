// Two Firestore classes under one obfuscated name: a WriteBatch ([c] its mutations, [d] its
// FirebaseFirestore; commit, c(), writes them all at once), and the user data reader's parse
// context ([c] the accumulator, [d] the field path, [b] whether inside an array). R8 gave Compose's
// internal pointer event the same name: its changes by pointer id ([c]) and the event ([d]).
package com.google.android.gms.internal.firebase_auth_api

import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Mutation
import com.google.firebase.firestore.PatchMutation
import com.google.firebase.firestore.Precondition
import com.google.firebase.firestore.SetMutation
import com.google.firebase.firestore.SetOptions

class e5_2(@JvmField val c: Any?, @JvmField val d: Any?, @JvmField val b: Boolean) {
    constructor(firestore: FirebaseFirestore) : this(ArrayList<Mutation>(), firestore, false)

    constructor(changes: Any?, event: Any?) : this(changes, event, false)

    private var committed = false

    /** Throws once the batch is committed. */
    fun n() = check(!committed) { "A write batch can no longer be used after commit() has been called." }

    /** set(document, data, options). */
    fun h(document: DocumentReference, data: Any, options: SetOptions): e5_2 {
        (d as FirebaseFirestore).k(document)
        n()
        val parsed = d.h.parseSet(data as Map<*, *>, options)
        @Suppress("UNCHECKED_CAST")
        (c as ArrayList<Mutation>).add(
            if (options.merge) PatchMutation(document.a, parsed.a, parsed.b, Precondition.c, parsed.c) else SetMutation(document.a, parsed.a, Precondition.c, parsed.c),
        )
        return this
    }

    /** commit(). */
    fun c(): Task<Void?> {
        n()
        committed = true
        @Suppress("UNCHECKED_CAST")
        return (d as FirebaseFirestore).client().write(c as List<Mutation>)
    }

    /** An invalid-data error, naming the field path when there is one. */
    fun d(message: String): IllegalArgumentException {
        val path = d as? model.DocumentFieldPath
        val where = if (path == null || path.isEmpty()) "" else " (found in field ${path.canonical()})"
        return IllegalArgumentException("Invalid data. $message$where")
    }

    /** Records [transform] at [path]. */
    fun b(path: model.DocumentFieldPath, transform: Any) {
        @Suppress("UNCHECKED_CAST")
        ((c as app.dispatch.ParseAccumulator).fieldTransforms as ArrayList<Any?>).add(mutation.FieldTransform(path, transform))
    }

    /** Whether this parse is for a write (merge, set or update). */
    fun g() = (c as app.dispatch.ParseAccumulator).source in 1..3

    /** Checks a field name: not empty, and not reserved (__name__). */
    fun m(segment: String) {
        if (segment.isEmpty()) throw d("Document fields must not be empty")
        if (g() && segment.startsWith("__") && segment.endsWith("__")) throw d("Document fields cannot begin and end with \"__\"")
    }
}
