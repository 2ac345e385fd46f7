// Stand-in for the paywall library's completion listener of its video player (kind 1): a video
// that ends is no longer started.
package app.listeners

import android.media.MediaPlayer
import app.video.VideoPlayer

class CompletionListener(@JvmField val player: VideoPlayer, @JvmField val kind: Int) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(mp: MediaPlayer) {
        player.isVideoSizeKnown = player.isVideoSizeKnown.copy(isStarted = false)
    }
}
