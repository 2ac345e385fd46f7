/*
 * Converts cloud_firestore messages between the wire form and the plug-in's message classes.
 * Decoding walks lists recursively and picks the class from the single key of a one-entry map.
 * Document data passes through data, which replaces FieldValue sentinels at any depth. Encoding
 * turns snapshot messages back into one-entry maps and leaves every other value unchanged.
 */
package messages

import firestore.ArrayRemoveValue
import firestore.ArrayUnionValue
import firestore.DeleteValue
import firestore.IncrementValue
import firestore.ServerTimestampValue
import messaging.Codec

/**
 * The cloud_firestore codec: each message class travels as a one-entry map from its class name to
 * its fields, an enum as a one-entry map from its name to its index. In document data, a
 * FieldValue sentinel travels as `{"FieldValue": [kind, argument]}` (delete, serverTimestamp,
 * increment, arrayUnion, arrayRemove).
 */
object FirestoreCodec : Codec() {
    override fun decodeMessage(message: Any?): Any? {
        if (message is List<*>) return message.map(::decodeMessage)
        // Maps with zero or several entries are passed through unchanged.
        val entry = (message as? Map<*, *>)?.entries?.singleOrNull() ?: return message
        // This is null when the entry holds a plain value; BatchRequest is the case that uses such
        // a value, reading it directly as an index.
        val fields = entry.value as? List<*>
        // Maps a wire index to its constant by position; a null index gives null. For example,
        // {"BatchRequest": 2} decodes to DELETE_ALL_INDEXES.
        fun <E : Enum<E>> enum(values: Array<E>, index: Any?) = (index as Number?)?.let { values[it.toInt()] }
        // A nested DocumentOption map is decoded by a recursive call.
        fun option(value: Any?) = decodeMessage(value) as DocumentOption?
        @Suppress("UNCHECKED_CAST")
        return when (entry.key) {
            "AppMessage" -> AppMessage(fields!![0] as String, fields[1] as String? ?: "(default)")
            "DocumentOption" -> DocumentOption(fields!![0] as Boolean?, fields[1] as List<List<String>>?)
            "DocumentRequest" -> DocumentRequest(
                fields!![0] as String, data(fields[1]) as Map<*, *>?, option(fields[2]) ?: DocumentOption(null, null),
                enum(SourceMessage.values(), fields[3]), enum(ServerTimestampMessage.values(), fields[4]),
            )
            "ReadOptions" -> ReadOptions(enum(SourceMessage.values(), fields!![0])!!, enum(ServerTimestampMessage.values(), fields[1])!!)
            "QueryParameters" -> QueryParameters(
                fields!![0] as List<List<Any?>>?, fields[1] as List<List<Any?>>?, (fields[2] as Number?)?.toLong(), (fields[3] as Number?)?.toLong(),
            )
            "WriteRequest" -> WriteRequest(enum(WriteType.values(), fields!![0]), fields[1] as String?, data(fields[2]) as Map<*, *>?, option(fields[3]))
            "BatchRequest" -> enum(BatchRequest.values(), entry.value)
            else -> message
        }
    }

    /**
     * Recursively rebuilds document data, turning each FieldValue sentinel into its value object.
     */
    private fun data(value: Any?): Any? {
        // A sentinel is recognised only as a one-entry map whose key is "FieldValue" and whose
        // value is a list; for example, {"FieldValue": ["increment", 5]} becomes
        // IncrementValue(5).
        val sentinel = (value as? Map<*, *>)?.takeIf { it.size == 1 }?.get("FieldValue") as? List<*>
        // If the kind is unknown or there is no sentinel, maps and lists are walked so that
        // sentinels nested deeper are still replaced.
        return when (sentinel?.get(0)) {
            "delete" -> DeleteValue()
            "serverTimestamp" -> ServerTimestampValue()
            "increment" -> IncrementValue(sentinel[1] as Number)
            "arrayUnion" -> ArrayUnionValue(sentinel[1] as List<*>)
            "arrayRemove" -> ArrayRemoveValue(sentinel[1] as List<*>)
            else -> when (value) {
                is Map<*, *> -> value.mapValues { data(it.value) }
                is List<*> -> value.map(::data)
                else -> value
            }
        }
    }

    /**
     * Documents inside a query snapshot are encoded one by one, and each document's data map is
     * sent as it is.
     */
    override fun encodeMessage(message: Any?): Any? = when (message) {
        is List<*> -> message.map(::encodeMessage)
        is DocumentSnapshotMessage -> mapOf("DocumentSnapshot" to listOf(message.path, message.data, encodeMessage(message.metadata)))
        is QuerySnapshotMessage -> mapOf("QuerySnapshot" to listOf(message.documents.map(::encodeMessage), encodeMessage(message.metadata)))
        is SnapshotMetadataMessage -> mapOf("SnapshotMetadata" to listOf(message.hasPendingWrites, message.isFromCache))
        else -> message
    }
}
