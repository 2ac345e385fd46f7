/*
 * Replays a PlayerContent call from the arguments captured at construction when Compose invokes it
 * with a Composer. The changed value passed to invoke is ignored, and a mask derived from the
 * stored flags is used instead.
 */
package media.player

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import common.PlayerContent
import kotlin.jvm.internal.Lambda

class PlayerContentFunction(
    private val mediaType: UiConfigResult,
    private val mediaUrl: String?,
    private val showControls: Boolean,
    private val autoPlay: Boolean,
    private val looping: Boolean,
    private val muted: Boolean,
    private val modifier: Modifier,
    private val onEvent: Function0<Unit>?,
    private val changedFlags: Int,
): Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Sets bit 0 on the stored flags before calling updateChangedFlags. For example, stored
        // flags of 6 become 7.
        val updated = updateChangedFlags(changedFlags or 1)
        PlayerContent(mediaType, mediaUrl, showControls, autoPlay, looping, muted, modifier, onEvent, composer, updated)
    }
}
