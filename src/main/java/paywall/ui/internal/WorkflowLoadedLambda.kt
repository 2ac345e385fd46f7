/*
 * Binds a WorkflowScreen as the receiver of onWorkflowLoaded. caseId is set to 1 at construction,
 * so c forwards its three arguments to WorkflowScreen.b and returns its result.
 */
package paywall.ui.internal

import android.content.res.Resources
import android.view.View
import kotlin.coroutines.Continuation
import paywall.ui.internal.j0_2
import paywall.ui.internal.y_2

/** Bound three-argument function references, selected by [caseId]. */
class WorkflowLoadedLambda(
    workflow: wc.WorkflowScreen,
) : kotlin.jvm.internal.j(
    3,
    0,
    wc.WorkflowScreen::class.java,
    workflow,
    "onWorkflowLoaded",
    "onWorkflowLoaded(Ljava/lang/String;Lkotlin/jvm/functions/Function2;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
), pi.f {
    @JvmField
    val caseId: Int = 1

    override fun c(p1: Any?, p2: Any?, p3: Any?): Any? = when (caseId) {
        0 -> {
            // Branch 0 throws ClassCastException for any non-null first argument.
            if (p1 != null) {
                throw ClassCastException()
            }
            val size = (p2 as i1.e_2).a
            val onDraw = p3 as Function1<Any?, Any?>
            val hostView: View = receiver as y_2
            val resources: Resources = hostView.context.resources
            val density = resources.displayMetrics.density
            val fontScale = resources.configuration.fontScale
            // Pairs the display density with the font scale, both read from the host view's
            // current resources. That value goes with size and onDraw into the data passed to
            // j0_2.a.a.
            val densityScale = z2.d_2(density, fontScale)
            val transferData = f1.b_2(densityScale, size, onDraw)
            j0_2.a.a(hostView, null, transferData)
        }
        else -> {
            (receiver as wc.WorkflowScreen).b(p1 as String, p2 as Function2<Any?, Any?, Any?>, p3 as Continuation<Any?>)
        }
    }
}
