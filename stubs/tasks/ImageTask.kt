// The default paywall's image work off the main thread, under the name the compiled effect runs
// it by: the colours of a bitmap's palette swatches (kind 10; none without a bitmap), or the
// app's icon as a bitmap (kind 9).
package tasks

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.ui.graphics.Color
import androidx.core.graphics.drawable.toBitmap
import androidx.palette.graphics.Palette
import kotlinx.coroutines.CoroutineScope

@Suppress("UNUSED_PARAMETER")
class ImageTask(@JvmField val value: Any?, completion: Any?, @JvmField val kind: Int) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind) {
        9 -> (value as Context).let { it.packageManager.getApplicationIcon(it.applicationInfo).toBitmap() }
        else -> (value as Bitmap?)?.let { bitmap -> Palette.from(bitmap).generate().swatches.map { Color(it.rgb) } }.orEmpty()
    }
}
