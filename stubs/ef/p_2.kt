// Stand-in for the paywall library's paywall that a hybrid app asked to show: which offering is
// shown (none once dismissed); showing one starts the paywall activity, and a failure is answered
// to Dart as an error.
package ef

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.mutableStateOf
import com.revenuecat.purchases.ui.revenuecatui.activity.PaywallActivity
import com.revenuecat.purchases.ui.revenuecatui.activity.PaywallActivityArgs
import purchases.ErrorCode
import purchases.Offering
import reply.MethodResult

class p_2(private val result: MethodResult, private val args: (zd.o_2) -> PaywallActivityArgs) {
    val o = mutableStateOf<Offering?>(null)

    fun M(context: Context, offering: Offering) {
        o.value = offering
        context.startActivity(
            Intent(context, PaywallActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra(PaywallActivity.ARGS, args(zd.o_2(offering.identifier, null))),
        )
    }

    fun L(message: String, code: ErrorCode) = result.error(code.code().toString(), message, null)
}
