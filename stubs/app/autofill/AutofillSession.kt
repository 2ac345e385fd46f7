// Compose's Android autofill manager under the name the code uses: the host view and the
// platform's autofill, whose manager is the system AutofillManager.
package app.autofill

import android.view.View

class AutofillSession(@JvmField val view: View, @JvmField val platformAutofill: PlatformAutofill) {
    class PlatformAutofill(@JvmField val manager: Any)
}
