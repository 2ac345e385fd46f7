// Stand-in for emoji2's MetadataRepo: the emoji font and its emoji metadata (the font's "Emji" data).
package emoji

import android.graphics.Typeface
import java.nio.ByteBuffer

class MetadataStore(@JvmField val typeface: Typeface, @JvmField val metadata: ByteBuffer)
