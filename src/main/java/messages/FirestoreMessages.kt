package messages

/** The cloud_firestore plug-in's pigeon messages, as Dart sends them. */

/** The Firebase app and database a call is for. */
class AppMessage(val appName: String, val databaseURL: String)

/** How a set merges: all fields ([a]), or only the fields at [b]. */
class DocumentOption(@JvmField val a: Boolean?, @JvmField val b: List<List<String>>?)

/** A document call: its path ([a]), data ([b]), set option ([c]), source ([d]) and server timestamp behavior ([e]). */
class DocumentRequest(
    @JvmField val a: String,
    @JvmField val b: Map<*, *>?,
    @JvmField val c: DocumentOption,
    @JvmField val d: SourceMessage?,
    @JvmField val e: ServerTimestampMessage?,
)

/** Where a read is served from, and how it shows server timestamps. */
class ReadOptions(@JvmField val a: SourceMessage, @JvmField val b: ServerTimestampMessage)

/** A query's filters (`[field, op, value]`), orders (`[field, descending]`) and limits. */
class QueryParameters(val where: List<List<Any?>>?, val orderBy: List<List<Any?>>?, val limit: Long?, val limitToLast: Long?)

/** One write of a batch: its type ([a]), document path ([b]), data ([c]) and set option ([d]). */
class WriteRequest(@JvmField val a: WriteType?, @JvmField val b: String?, @JvmField val c: Map<*, *>?, @JvmField val d: DocumentOption?)

enum class WriteType { GET, UPDATE, SET, DELETE }

enum class SourceMessage { SERVER_AND_CACHE, SERVER, CACHE }

enum class ServerTimestampMessage { NONE, ESTIMATE, PREVIOUS }

/** What a persistence cache index manager request does. */
enum class BatchRequest { ENABLE_INDEX_AUTO_CREATION, DISABLE_INDEX_AUTO_CREATION, DELETE_ALL_INDEXES }

/** The plug-in's replies: a document, a query's documents, and their metadata. */
class DocumentSnapshotMessage(val path: String, val data: Map<String, Any?>?, val metadata: SnapshotMetadataMessage)

class QuerySnapshotMessage(val documents: List<DocumentSnapshotMessage>, val metadata: SnapshotMetadataMessage)

class SnapshotMetadataMessage(val hasPendingWrites: Boolean, val isFromCache: Boolean)
