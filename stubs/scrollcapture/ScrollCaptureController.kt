// Compose's scroll capture controller under the name the code uses: it captures the area asked
// for into the session's surface and gives back the area captured.
package scrollcapture

interface ScrollCaptureController {
    suspend fun captureImage(session: android.view.ScrollCaptureSession, area: androidx.compose.ui.unit.IntRect): androidx.compose.ui.unit.IntRect
}
