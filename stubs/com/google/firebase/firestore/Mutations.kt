// Stand-in for Firestore's mutations: a set, a patch of the fields in its mask, a delete; each
// checks its precondition against the documents it is applied to.
package com.google.firebase.firestore

import com.google.firebase.firestore.model.DocumentKey
import com.google.firebase.firestore.model.Values

abstract class Mutation(@JvmField val a: DocumentKey, val precondition: Precondition) {
    /** Applies this write to [documents]; a failed precondition throws NOT_FOUND or ALREADY_EXISTS. */
    fun applyTo(documents: MutableMap<DocumentKey, Map<String, Any?>>, database: String) {
        val exists = precondition.exists
        if (exists == true && a !in documents) {
            throw FirebaseFirestoreException("NOT_FOUND: No document to update: $database/documents/${a.path}", FirebaseFirestoreException.Code.NOT_FOUND)
        }
        if (exists == false && a in documents) {
            throw FirebaseFirestoreException("ALREADY_EXISTS: Document already exists: $database/documents/${a.path}", FirebaseFirestoreException.Code.ALREADY_EXISTS)
        }
        apply(documents)
    }

    protected abstract fun apply(documents: MutableMap<DocumentKey, Map<String, Any?>>)
}

class SetMutation(key: DocumentKey, private val value: Map<String, Any?>, precondition: Precondition) : Mutation(key, precondition) {
    override fun apply(documents: MutableMap<DocumentKey, Map<String, Any?>>) {
        documents[a] = value
    }
}

/** Sets each field of [mask] to its value in [value], or deletes it where [value] lacks it. */
class PatchMutation(
    key: DocumentKey,
    private val value: Map<String, Any?>,
    private val mask: Set<FieldPath>,
    precondition: Precondition,
    private val transforms: List<Any?>,
) : Mutation(key, precondition) {
    override fun apply(documents: MutableMap<DocumentKey, Map<String, Any?>>) {
        var data = documents[a] ?: emptyMap()
        for (field in mask) {
            val missing = Any()
            val fieldValue = Values.get(value, field.segments, missing)
            data = if (fieldValue === missing) Values.with(data, field.segments, null, remove = true) else Values.with(data, field.segments, fieldValue)
        }
        documents[a] = data
    }
}

class DeleteMutation(key: DocumentKey, precondition: Precondition) : Mutation(key, precondition) {
    override fun apply(documents: MutableMap<DocumentKey, Map<String, Any?>>) {
        documents.remove(a)
    }
}

/** What a user data reader gives for an update: the data ([a]), its field mask ([b]) and transforms ([c]). */
class ParsedUpdateData(@JvmField val a: Map<String, Any?>, @JvmField val b: Set<FieldPath>, @JvmField val c: List<Any?>)

/** Stand-in for Firestore's UserDataReader: turns the caller's data into document values and masks. */
class UserDataReader {
    /** An update's alternating fields (String or FieldPath) and values. */
    fun X(fieldsAndValues: List<Any?>): ParsedUpdateData {
        var data = emptyMap<String, Any?>()
        val mask = LinkedHashSet<FieldPath>()
        for (i in fieldsAndValues.indices step 2) {
            val field = fieldsAndValues[i].let { it as? FieldPath ?: FieldPath.b(it as String) }
            data = Values.with(data, field.segments, value(fieldsAndValues[i + 1]))
            mask.add(field)
        }
        return ParsedUpdateData(data, mask, emptyList())
    }

    /** A set's data, with its mask when it merges. */
    fun parseSet(input: Map<*, *>, options: SetOptions): ParsedUpdateData {
        @Suppress("UNCHECKED_CAST")
        val data = value(input) as Map<String, Any?>
        val leaves = LinkedHashSet<FieldPath>()
        fun collect(map: Map<String, Any?>, prefix: List<String>) {
            for ((key, child) in map) {
                @Suppress("UNCHECKED_CAST")
                if (child is Map<*, *> && child.isNotEmpty()) collect(child as Map<String, Any?>, prefix + key) else leaves.add(FieldPath(prefix + key))
            }
        }
        collect(data, emptyList())
        val fields = options.fields ?: return ParsedUpdateData(data, leaves, emptyList())
        for (field in fields) {
            require(leaves.any { it.segments.take(field.segments.size) == field.segments }) {
                "Field '$field' is specified in your field mask but not in your input data."
            }
        }
        return ParsedUpdateData(data, fields.toSet(), emptyList())
    }

    /** A plain document value: maps need String keys, arrays are lists, numbers are Long or Double. */
    fun value(input: Any?): Any? = when (input) {
        null, is Boolean, is String, is Long, is Double -> input
        is Int, is Short, is Byte -> (input as Number).toLong()
        is Float -> input.toDouble()
        is List<*> -> input.map {
            require(it !is List<*>) { "Invalid data. Nested arrays are not supported" }
            value(it)
        }
        is Map<*, *> -> input.entries.associate { (key, child) ->
            require(key is String) { "Invalid data. Non-String Map key ($key) is not allowed" }
            key to value(child)
        }
        else -> throw IllegalArgumentException("Invalid data. Unsupported type: ${input.javaClass.name}")
    }
}
