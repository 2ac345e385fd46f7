// Stand-in for the paywall library's paywall that a hybrid app asked to show: which offering is
// shown (none once dismissed); showing one presents the paywall of that offering, and a failure
// is answered to Dart as an error.
package ef

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import purchases.ErrorCode
import purchases.Offering
import reply.MethodResult

class HybridPaywall(private val result: MethodResult, private val present: (zd.o_2) -> Unit) {
    val o = mutableStateOf<Offering?>(null)

    fun M(context: Context, offering: Offering) {
        o.value = offering
        present(zd.o_2(offering.identifier, null))
    }

    fun L(message: String, code: ErrorCode) = result.error(code.code().toString(), message, null)
}
