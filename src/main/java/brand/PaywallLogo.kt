package brand

import android.graphics.Bitmap

/** The logo that debuggable builds show on the default paywall in place of the app's header. */
class PaywallLogo(val bitmap: Bitmap)
