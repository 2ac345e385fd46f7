// Stand-in for Firestore's serializer helpers under their obfuscated name: a proto time as a Timestamp.
package a8

import java.util.Date

object m_2 {
    @JvmStatic
    fun F(time: Any?): r9.Timestamp = time as? r9.Timestamp ?: r9.Timestamp(Date((time as Number).toLong()))
}
