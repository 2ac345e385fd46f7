// Helpers under the obfuscated name the compiled code calls: Compose geometry, and the
// cloud_firestore plug-in's conversions between its pigeon messages and Firestore's types.
package kk

import androidx.compose.ui.geometry.Rect
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FieldPath
import com.google.firebase.firestore.Source
import messages.DocumentSnapshotMessage
import messages.ServerTimestampMessage
import messages.SnapshotMetadataMessage
import messages.SourceMessage

object b_2 {
    /** The rectangle at the packed [offset] with the packed [size]. */
    @JvmStatic
    fun l(offset: Long, size: Long): Rect {
        val left = i1.e_2.d(offset)
        val top = i1.e_2.b(offset)
        return Rect(left, top, left + i1.e_2.d(size), top + i1.e_2.b(size))
    }

    /** Firestore's source for a pigeon source (server and cache by default). */
    @JvmStatic
    fun P(source: SourceMessage?): Source = when (source) {
        SourceMessage.SERVER -> Source.SERVER
        SourceMessage.CACHE -> Source.CACHE
        else -> Source.DEFAULT
    }

    /** How to show server timestamps; no server timestamps are written here, so it changes nothing. */
    @JvmStatic
    fun O(behavior: ServerTimestampMessage?): ServerTimestampMessage = behavior ?: ServerTimestampMessage.NONE

    /** A document snapshot as its pigeon message. */
    @JvmStatic
    fun Y(snapshot: DocumentSnapshot, behavior: ServerTimestampMessage): DocumentSnapshotMessage =
        DocumentSnapshotMessage(snapshot.reference.path, snapshot.data, SnapshotMetadataMessage(snapshot.metadata.hasPendingWrites, snapshot.metadata.isFromCache))

    /** Merge fields, each a list of segments, as field paths. */
    @JvmStatic
    fun M(fields: List<List<String>>): List<FieldPath> = fields.map(::FieldPath)
}
