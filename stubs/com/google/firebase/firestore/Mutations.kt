// Stand-in for Firestore's mutations: a set, a patch of the fields in its mask, a delete; each
// checks its precondition against the documents it is applied to, and a set or patch then applies
// its field transforms. The user data reader hands the parsing to the first commit's reader.
package com.google.firebase.firestore

import app.purchases2.DataHolder
import com.google.firebase.firestore.model.DocumentKey
import com.google.firebase.firestore.model.Values
import model.DatabaseRef
import model.DocumentFieldPath
import mutation.ArrayRemoveTransform
import mutation.ArrayUnionTransform
import mutation.FieldMask
import mutation.FieldTransform
import mutation.IncrementTransform
import proto.ArrayMessage
import proto.MapMessage
import proto.ValueMessage
import userdata.ContentHolder
import java.util.Date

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

    /** [data] with each transform applied at its field: the time of the write, an increment, an array union or removal. */
    protected fun transform(data: Map<String, Any?>, transforms: List<Any?>): Map<String, Any?> = transforms.fold(data) { current, item ->
        val field = (item as FieldTransform).fieldPath.segments
        val old = Values.get(current, field)
        val new = when (val operation = item.operation) {
            is IncrementTransform -> {
                val operand = plain(operation.operand) as Number
                if (old is Long && operand is Long) old + operand else if (old is Number) old.toDouble() + operand.toDouble() else operand
            }
            is ArrayUnionTransform -> operation.elements.map(::plain).fold((old as? List<*>).orEmpty()) { list, element ->
                if (list.any { Values.equal(it, element) }) list else list + element
            }
            is ArrayRemoveTransform -> (old as? List<*>).orEmpty().filter { element -> operation.elements.none { Values.equal(plain(it), element) } }
            else -> Date()
        }
        Values.with(current, field, new)
    }
}

class SetMutation(key: DocumentKey, private val value: Map<String, Any?>, precondition: Precondition, private val transforms: List<Any?>) : Mutation(key, precondition) {
    override fun apply(documents: MutableMap<DocumentKey, Map<String, Any?>>) {
        documents[a] = transform(value, transforms)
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
        documents[a] = transform(data, transforms)
    }
}

class DeleteMutation(key: DocumentKey, precondition: Precondition) : Mutation(key, precondition) {
    override fun apply(documents: MutableMap<DocumentKey, Map<String, Any?>>) {
        documents.remove(a)
    }
}

/** What a user data reader gives for a write: the data ([a]), its field mask ([b]) and transforms ([c]). */
class ParsedUpdateData(@JvmField val a: Map<String, Any?>, @JvmField val b: Set<FieldPath>, @JvmField val c: List<Any?>)

/**
 * Stand-in for Firestore's UserDataReader: the first commit's reader (app.purchases2.DataHolder's
 * parse methods, over this database) parses the caller's data, and what it gives becomes the plain
 * values that this client stores.
 */
class UserDataReader(database: DatabaseRef) {
    private val reader = DataHolder(database, 0)

    /** An update's alternating fields (String or FieldPath) and values. */
    fun X(fieldsAndValues: List<Any?>) = plain(reader.parseFieldValues(ArrayList(fieldsAndValues)))

    /** A set's data: the whole document, or with merge only the fields given (all of the data's when none are). */
    fun parseSet(input: Map<*, *>, options: SetOptions) = plain(
        if (!options.merge) reader.parseMergeData(input)
        else reader.parseSetData(input, options.fields?.let { fields -> FieldMask(fields.map { it.internalPath }.toSet()) }),
    )

    @Suppress("UNCHECKED_CAST")
    private fun plain(parsed: ContentHolder) = ParsedUpdateData(
        plain(parsed.data.fields()) as Map<String, Any?>,
        parsed.fieldMask?.fields.orEmpty().map { FieldPath((it as DocumentFieldPath).segments) }.toSet(),
        parsed.fieldTransforms,
    )
}

/** A parsed value as this client stores it: maps, lists and scalars (bytes as a ByteArray, a timestamp as a Date). */
internal fun plain(value: Any?): Any? = when (value) {
    is Map<*, *> -> value.entries.associate { it.key as String to plain(it.value) }
    is ValueMessage -> when (val content = value.value) {
        is MapMessage -> plain(content.fields)
        is ArrayMessage -> content.values.map(::plain)
        is List<*> -> (content as List<Byte>).toByteArray()
        else -> if (value.kind == "timestamp") Date(content as Long) else content
    }
    else -> value
}
