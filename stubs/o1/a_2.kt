// Compose's BitmapPainter under the obfuscated name o1.b_2.a makes: the image, its packed size and
// the filter quality ([g]). Nothing is drawn; it shows as its bitmap's size.
package o1

import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.painter.Painter

class a_2(@JvmField val f: ImageBitmap, @JvmField val size: Long) : Painter() {
    @JvmField
    var g = 1

    override val description get() = "bitmap ${f.a.width}x${f.a.height}"

    override fun h() = size
}
