// androidx.core's ContentCaptureSessionCompat under the obfuscated name the compiled code uses: a
// content capture session and the view it is for.
package i0

class p_2(@JvmField val session: android.view.contentcapture.ContentCaptureSession, @JvmField val view: android.view.View)
