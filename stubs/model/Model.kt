// Stand-ins for Firestore's model under the names the user data reader uses: a database, a field
// path in a document, a document's data, and the encoding of plain values as Value protos.
package model

import proto.MapMessage
import proto.ValueMessage

class DatabaseRef(val project: String, val database: String) {
    override fun equals(other: Any?) = other is DatabaseRef && other.project == project && other.database == database

    override fun hashCode() = 31 * project.hashCode() + database.hashCode()
}

class DocumentFieldPath(val segments: List<String>) {
    fun isEmpty() = segments.isEmpty()

    fun segmentAt(index: Int) = segments[index]

    fun appendSegment(segment: String) = DocumentFieldPath(segments + segment)

    fun appendPath(path: DocumentFieldPath) = DocumentFieldPath(segments + path.segments)

    fun isPrefixOf(other: DocumentFieldPath) = other.segments.size >= segments.size && other.segments.subList(0, segments.size) == segments

    fun canonical() = segments.joinToString(".")

    override fun equals(other: Any?) = other is DocumentFieldPath && other.segments == segments

    override fun hashCode() = segments.hashCode()

    companion object {
        @JvmField
        val EMPTY = DocumentFieldPath(emptyList())
    }
}

/** A document's data: a map Value, with fields put at their paths. */
class ObjectData(value: ValueMessage? = null) {
    private val fields = LinkedHashMap<String, Any?>()

    init {
        @Suppress("UNCHECKED_CAST")
        ((value?.value as? MapMessage)?.fields)?.let(fields::putAll)
    }

    fun put(value: ValueMessage, path: DocumentFieldPath) {
        var map = fields
        for (segment in path.segments.dropLast(1)) {
            @Suppress("UNCHECKED_CAST")
            map = map.getOrPut(segment) { LinkedHashMap<String, Any?>() } as LinkedHashMap<String, Any?>
        }
        map[path.segments.last()] = value
    }

    fun fields(): Map<String, Any?> = fields
}

object ValueEncoding {
    @JvmField
    val NULL_VALUE: ValueMessage = ValueMessage.of("null", null)

    @JvmStatic
    fun fromReference(reference: firestore.DocumentRef): ValueMessage = ValueMessage.of("reference", reference.path)

    /** A plain value (boolean, number, string, bytes, date) as a Value; others are refused. */
    @JvmStatic
    fun encode(value: Any): ValueMessage = when (value) {
        is Boolean -> ValueMessage.of("boolean", value)
        is Int, is Long, is Short, is Byte -> ValueMessage.of("integer", (value as Number).toLong())
        is Float, is Double -> ValueMessage.of("double", (value as Number).toDouble())
        is String -> ValueMessage.of("string", value)
        is ByteArray -> ValueMessage.of("bytes", value.toList())
        is java.util.Date -> ValueMessage.of("timestamp", value.time)
        else -> throw IllegalArgumentException("Unsupported type: ${value.javaClass.name}")
    }
}
