/*
 * Builds a PlayerView for a Context and restores playback from the StateEntry saved under
 * stateKey. The steps are: settle the start position and play flag, create the view, and publish
 * it through playerHolder. It then queues a ControlsTask on the view's default controls, clears
 * the prepared and ready flags for the new URI, and finally reapplies any saved position.
 */
package media.player

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda
import kotlin.math.max
import playback.ControlsTask

class PlayerSetupFunction(
    private val stateMap: Map<String, StateEntry>,
    private val stateKey: String,
    private val initiallyPlaying: Boolean,
    private val uriString: String,
    private val muted: Boolean,
    private val looping: Boolean,
    private val playerHolder: MutableState<PlayerView?>,
    private val mediaType: UiConfigResult,
    private val resumeOnReady: Boolean,
    private val onReady: Function0<Unit>?,
): Lambda<PlayerView>(1), Function1<Context, PlayerView> {

    override fun invoke(context: Context): PlayerView {
        // A missing key falls back to position 0 with initiallyPlaying, which leaves every default
        // in place below.
        val stateEntry = stateMap[stateKey] ?: StateEntry(0, initiallyPlaying)
        var wasPlaying = initiallyPlaying
        val position = max(stateEntry.position, stateEntry.position)
        // The saved play flag wins only when a position was saved. For example, an entry of (0,
        // false) with initiallyPlaying true still starts playing.
        if (position > 0) {
            wasPlaying = stateEntry.playing
        }
        val videoUri = Uri.parse(uriString)
        val playerView = PlayerView(context, muted, looping)
        playerHolder.value = playerView
        playerView.type = mediaType
        playerView.clearSurface()
        if (!playerView.isReleased) {
            val controls = playerView.defaultControls
            controls.enqueue(ControlsTask(1, controls, resumeOnReady))
        }
        playerView.startPlaying = wasPlaying
        playerView.onReadyCallback = onReady
        if (playerView.isReady && onReady != null) {
            onReady.invoke()
        }
        playerView.videoUri = videoUri
        playerView.isPrepared = false
        playerView.isReady = false
        // Only a view still at position 0 takes startPlaying as its play state here. A saved
        // position is applied in the block below.
        if (playerView.position == 0) {
            playerView.playing = playerView.startPlaying
        }
        if (playerView.textureView.isAvailable && !playerView.isReleased) {
            playerView.copyTexture()
        }
        // Restore the saved position and play state, if any
        if (position > 0) {
            playerView.position = position
            playerView.playing = wasPlaying
            if (playerView.isPrepared) {
                playerView.seekTo(position)
                if (playerView.playing) {
                    playerView.start()
                } else {
                    playerView.pause()
                }
            }
        }
        return playerView
    }
}
