// Stand-in for Apache Tika's ExternalParser as the merged runnables call it: the two readers of an
// external command's output that its parse runs on threads, under their renamed names (a, c),
// which the served tika-core does not have.
package org.apache.tika.parser.external

import org.apache.tika.metadata.Metadata
import java.io.InputStream
import java.io.OutputStream
import java.util.regex.Pattern

class ExternalParser {
    /** Output-line patterns to metadata names; an empty name takes the name from group 1 and the value from group 2. */
    var metadataExtractionPatterns: Map<Pattern, String> = emptyMap()

    companion object {
        /** Reads [stream] to its end and drops what it read. */
        @JvmStatic
        fun a(stream: InputStream) {
            stream.use { it.copyTo(OutputStream.nullOutputStream()) }
        }

        /** Reads [stream]'s lines into [metadata] through [parser]'s patterns. */
        @JvmStatic
        fun c(parser: ExternalParser, stream: InputStream, metadata: Metadata) {
            stream.bufferedReader().forEachLine { line ->
                for ((pattern, name) in parser.metadataExtractionPatterns) {
                    val match = pattern.matcher(line)
                    if (match.find()) {
                        if (name.isNotEmpty()) metadata.add(name, match.group(1)) else metadata.add(match.group(1), match.group(2))
                    }
                }
            }
        }
    }
}
