// Stand-in for okio's buffering, peeking and stream adapters under the names Coil's decode body
// calls; okio (Maven Central) does the work.
package app.io

import java.io.FilterInputStream
import okio.BufferedSource
import okio.Source
import okio.buffer

object IoBuffers {
    @JvmStatic
    fun buffer(source: Source): BufferedSource = source.buffer()
}

/** Reads ahead of [upstream] without consuming it. */
class PeekInput(upstream: BufferedSource) : Source by upstream.peek()

class InputAdapterStream(source: BufferedSource) : FilterInputStream(source.inputStream())
