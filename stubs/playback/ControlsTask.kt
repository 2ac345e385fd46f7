// Stand-in for the paywall library's task on a video's controls: kind 1 resumes playback once the
// video is ready, when asked to.
package playback

import media.player.PlayerView

class ControlsTask(val kind: Int, val controls: PlayerView.Controls, val resumeOnReady: Boolean) : Runnable {
    override fun run() {
        if (kind == 1 && resumeOnReady) controls.view.start()
    }
}
