// Stand-in for the paywall library's video player view: a plain player that keeps what it is told
// (the video, where it is, whether it plays) and reports that state; it decodes nothing.
package media.player

import android.content.Context
import android.net.Uri
import android.view.TextureView
import android.widget.FrameLayout

/** Where a video was and whether it played, kept across recreations of its view. */
data class StateEntry(val position: Int, val playing: Boolean)

/** How the video is scaled into its frame. */
typealias UiConfigResult = z1.k_2

class PlayerView(context: Context, val muted: Boolean, val looping: Boolean) : FrameLayout(context) {
    var type: UiConfigResult? = null
    var isReleased = false
    val defaultControls = Controls()
    var startPlaying = false
    var onReadyCallback: (() -> Unit)? = null
    var isReady = false
    var isPrepared = false
    var videoUri: Uri? = null
    var position = 0
    var playing = false
    val textureView = TextureView(context).also(::addView)

    /** The state it reports: the video, where it is and whether it plays. */
    val state: String get() = "$videoUri ${if (playing) "playing" else "paused"} at $position"

    fun clearSurface() = Unit

    fun copyTexture() = Unit

    /** Prepares the video that was set: it is ready at once, and starts if it should. */
    fun prepare() {
        isPrepared = true
        isReady = true
        onReadyCallback?.invoke()
        if (playing) start()
        defaultControls.runAll()
    }

    fun seekTo(position: Int) {
        this.position = position
    }

    fun start() {
        playing = true
    }

    fun pause() {
        playing = false
    }

    fun release() {
        isReleased = true
        playing = false
    }

    /** The player's controls, and what waits to run on them once the video is prepared. */
    inner class Controls {
        private val queue = ArrayList<Runnable>()
        val view: PlayerView get() = this@PlayerView

        fun enqueue(task: Runnable) {
            if (isPrepared) task.run() else queue.add(task)
        }

        fun runAll() {
            val tasks = queue.toList()
            queue.clear()
            tasks.forEach(Runnable::run)
        }
    }
}
