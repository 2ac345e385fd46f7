// Stand-in for the paywall library's texture video view as its media player setup (the first
// commit's app.core.TaskRunner kind 5) reads it: the context the video is read with, the media
// player (made once by its factory), looping and muting, the surface it draws on once its texture
// is there, and what is known of the video; and the player's listeners, which keep that.
package app.video

import android.content.Context
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.view.Surface

data class PlayerState(
    val audioSessionId: Int = 0,
    val isPrepared: Boolean = false,
    val videoWidth: Int = 0,
    val videoHeight: Int = 0,
    val isStarted: Boolean = false,
)

class VideoPlayer(
    @JvmField val videoUri: Context,
    @JvmField val mediaPlayerFactory: () -> Any?,
    @JvmField val isLooped: Boolean,
    @JvmField val hasAvailableUpdates: Boolean,
) {
    @JvmField
    var preparedIsland: MediaPlayer? = null

    @JvmField
    var isVideoSizeKnown = PlayerState()

    @JvmField
    var surface: Surface? = null

    /** The surface of [texture], once the view's texture is there. */
    fun setupIfNeeded(texture: SurfaceTexture?) {
        if (surface == null && texture != null) surface = Surface(texture)
    }

    /** Nothing is drawn here, so no frame is pending. */
    fun hasPendingEditorFrame() = Unit
}

/** What the setup is told once the player is prepared, or knows the video's size. */
fun interface PlayerListener {
    fun invoke(player: MediaPlayer)
}

class PreparedListener(@JvmField val player: VideoPlayer, @JvmField val listener: PlayerListener) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mp: MediaPlayer) {
        player.isVideoSizeKnown = player.isVideoSizeKnown.copy(isPrepared = true)
        listener.invoke(mp)
    }
}

class VideoSizeListener(@JvmField val player: VideoPlayer, @JvmField val listener: PlayerListener) : MediaPlayer.OnVideoSizeChangedListener {
    override fun onVideoSizeChanged(mp: MediaPlayer, width: Int, height: Int) {
        player.isVideoSizeKnown = player.isVideoSizeKnown.copy(videoWidth = width, videoHeight = height)
        listener.invoke(mp)
    }
}
