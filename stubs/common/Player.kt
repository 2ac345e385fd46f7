// Stand-in for the paywall library's video composables: the player shows as a node that reports
// its video and whether it plays; controls, when shown, play and pause it.
package common

import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Node
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import media.player.PlayerSetupFunction
import media.player.PlayerView
import media.player.UiConfigResult

fun PlayerContent(
    mediaType: UiConfigResult, mediaUrl: String?, showControls: Boolean, autoPlay: Boolean, looping: Boolean, muted: Boolean,
    modifier: Modifier, onEvent: (() -> Unit)?, composer: Composer, changed: Int,
) {
    val context = LocalContext.current
    val holder = remember { mutableStateOf<PlayerView?>(null) }
    val player = remember(mediaUrl) {
        PlayerSetupFunction(emptyMap(), mediaUrl.orEmpty(), autoPlay, mediaUrl.orEmpty(), muted, looping, holder, mediaType, autoPlay, onEvent)(context)
            .also { it.prepare() }
    }
    val toggled = remember { mutableStateOf(0) }
    toggled.value
    composer.emit(Node("Video", modifier).apply { description = player.state })
    if (showControls) {
        PlayerControls(mediaUrl, modifier, showControls, autoPlay, looping, muted, mediaType, {
            if (player.playing) player.pause() else player.start()
            toggled.value++
        }, composer, 1)
    }
}

fun PlayerControls(
    url: String?, modifier: Modifier, showControls: Boolean, autoPlay: Boolean, looping: Boolean, muted: Boolean,
    mediaType: z1.k_2, onClick: () -> Unit, composer: Composer, changed: Int,
) {
    Column(modifier) { Button(onClick = onClick) { Text("Play / Pause") } }
}
