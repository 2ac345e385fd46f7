// androidx.core's ViewCompat.getAutofillId: the view's autofill id in its compat holder (id), or null.
package compat

import android.view.View

object ViewCompatHelper {
    class AutofillIdHolder(@JvmField val id: Any?)

    @JvmStatic
    fun autofillIdOf(view: View): AutofillIdHolder? = view.autofillId?.let { AutofillIdHolder(it) }
}
