// Stand-in for androidx.core's TypefaceCompat: builds a typeface from the fonts a provider served.
package typeface

import android.content.Context
import android.graphics.Typeface
import android.provider.FontsContract

class TypefaceFactory {
    fun createFromFontInfo(context: Context, fonts: Array<FontsContract.FontInfo>, style: Int): Typeface? =
        FontsContract.buildTypeface(context, null, fonts)

    companion object {
        @JvmField
        val impl = TypefaceFactory()
    }
}
