// Helpers under the obfuscated name the compiled code calls: Compose geometry, the paywall
// library's opening of a link in the browser and its shapes as Compose's, and the cloud_firestore
// plug-in's conversions between its pigeon messages and Firestore's types.
package kk

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.geometry.Rect
import browser.OpenUrlExceptionHandler
import kotlin.jvm.internal.Ref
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

    /** Opens [url] in the app that views it; when none can, [onError] is told why. */
    @JvmStatic
    fun L(context: Context, url: String, onError: (Exception) -> Any?) {
        val handled = Ref.BooleanRef()
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: Exception) {
            OpenUrlExceptionHandler(handled, context)(e)
            onError(e)
        }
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

    /** The paywall library's shape of a component as a Compose shape (qd.PillShape is the pill). */
    @JvmStatic
    fun a0(shape: Any): androidx.compose.ui.graphics.Shape =
        shapes.ShapeConverters.toShape(if (shape is qd.PillShape) styles.ShapeSpec.Pill else shape as styles.ShapeSpec)
}
