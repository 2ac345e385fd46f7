// Compose's content capture manager as the translation callback hands it on (BackgroundTaskRunnable
// kind 19): the translation responses it was given, by virtual view id.
package rendering

import android.util.LongSparseArray

class RenderContext {
    @JvmField
    var responses: LongSparseArray<*>? = null
}
