// Stand-in for androidx.core's font request result: the typeface, or the status it failed with.
package typefaces

import android.graphics.Typeface

class TypefaceResult(@JvmField val typeface: Typeface?, @JvmField val status: Int)
