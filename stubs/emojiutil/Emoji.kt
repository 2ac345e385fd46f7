// Stand-ins for emoji2's helpers: trace section names, and the reader of an emoji font's metadata.
package emojiutil

import java.io.IOException
import java.nio.ByteBuffer

object SectionNames {
    @JvmStatic
    fun sectionName(name: String): String = name
}

object MetadataReader {
    /** The "Emji" data of an OpenType font's "meta" table, which holds the emoji metadata. */
    @JvmStatic
    fun read(font: ByteBuffer): ByteBuffer {
        val start = font.position()
        val tables = font.getShort(start + 4).toInt() and 0xffff
        for (table in 0 until tables) {
            val entry = start + 12 + table * 16
            if (font.getInt(entry) != tag("meta")) continue
            val meta = start + font.getInt(entry + 8)
            val maps = font.getInt(meta + 12)
            for (map in 0 until maps) {
                val record = meta + 16 + map * 12
                if (font.getInt(record) == tag("Emji")) {
                    val data = font.duplicate()
                    data.position(meta + font.getInt(record + 4))
                    data.limit(data.position() + font.getInt(record + 8))
                    return data.slice()
                }
            }
        }
        throw IOException("Cannot read metadata.")
    }

    private fun tag(name: String): Int = name.fold(0) { tag, char -> tag shl 8 or char.code }
}
