// Stand-in for Firestore's serializer helpers under their obfuscated name: a proto time as a Timestamp.
package a8

import java.util.Date

object m_2 {
    @JvmStatic
    fun F(time: Any?): r9.o_2 = time as? r9.o_2 ?: r9.o_2(Date((time as Number).toLong()))
}
