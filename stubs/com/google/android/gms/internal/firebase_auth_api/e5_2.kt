// Stand-in for Firestore's WriteBatch under its obfuscated name: [c] holds its mutations and [d]
// its FirebaseFirestore; commit (c()) writes them all at once.
package com.google.android.gms.internal.firebase_auth_api

import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Mutation
import com.google.firebase.firestore.PatchMutation
import com.google.firebase.firestore.Precondition
import com.google.firebase.firestore.SetMutation
import com.google.firebase.firestore.SetOptions

class e5_2(firestore: FirebaseFirestore) {
    @JvmField
    val c: Any? = ArrayList<Mutation>()

    @JvmField
    val d: Any? = firestore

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
            if (options.merge) PatchMutation(document.a, parsed.a, parsed.b, Precondition.c, parsed.c) else SetMutation(document.a, parsed.a, Precondition.c),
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
}
