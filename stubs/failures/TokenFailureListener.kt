// Stand-in for App Check's reCAPTCHA exchange failure listener: logs the refused attestation.
package failures

import android.util.Log
import com.google.android.gms.tasks.OnFailureListener

class TokenFailureListener(val kind: Int, private val provider: Any, private val token: String?) : OnFailureListener {
    override fun onFailure(e: Exception) {
        Log.w("RecaptchaAppCheck", "Exchange of reCAPTCHA token ${token?.take(8)}... failed for ${provider.javaClass.simpleName}: ${e.message}")
    }
}
