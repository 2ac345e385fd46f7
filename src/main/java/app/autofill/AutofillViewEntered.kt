/*
 * Reports to the platform AutofillManager that the host's virtual child virtualId was entered,
 * passing the four invoked coordinates as its bounding Rect on the host's view.
 */
package app.autofill

import android.graphics.Rect
import android.view.autofill.AutofillManager
import kotlin.jvm.internal.Lambda

class AutofillViewEntered(
    val host: AutofillSession,
    val virtualId: Int,
) : Lambda<Unit>(4), Function4<Int, Int, Int, Int, Unit> {
    override fun invoke(left: Int, top: Int, right: Int, bottom: Int) {
        val platformAutofill = host.platformAutofill
        val view = host.view
        val rect = Rect(left, top, right, bottom)
        (platformAutofill.manager as AutofillManager).notifyViewEntered(view, virtualId, rect)
    }
}
