// Compose's autofill set-up of its Android view: the view is made important for autofill.
package autofillsupport

import android.view.View

object ViewAutofill {
    @JvmStatic
    fun prepare(view: View) {
        view.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_YES
    }
}
