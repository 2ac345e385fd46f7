// Stand-in for Firestore's serializer helpers: a proto time as a Timestamp.
package a8

import java.util.Date

object TimestampDecoder {
    @JvmStatic
    fun F(time: Any?): r9.Timestamp = time as? r9.Timestamp ?: r9.Timestamp(Date((time as Number).toLong()))
}
