/*
 * Holds the arguments of a PlayerControls call and replays that call whenever it is invoked with a
 * Composer. The runtime can then rerun the call later without going back through the original
 * caller.
 */
package media.player

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import common.PlayerControls
import kotlin.jvm.internal.Lambda
import z1.k_2

class PlayerControlsFunction(
    private val url: String?,
    private val modifier: Modifier,
    private val showControls: Boolean,
    private val autoPlay: Boolean,
    private val looping: Boolean,
    private val muted: Boolean,
    private val mediaType: k_2,
    private val onClick: Function0<Unit>,
    @Suppress("UNUSED_PARAMETER") defaultFlags: Int,
): Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // The mask handed on is always updateChangedFlags(1), whatever changed value arrives and
        // whatever was passed at construction.
        val updated = updateChangedFlags(1)
        PlayerControls(
            url,
            modifier,
            showControls,
            autoPlay,
            looping,
            muted,
            mediaType,
            onClick,
            composer,
            updated
        )
    }

}
