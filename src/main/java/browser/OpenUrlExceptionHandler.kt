/*
 * Wraps an exception callback as a one-argument function that passes each exception, along with
 * the captured flag and context, to Utils.handleException.
 */
package browser

import android.content.Context
import common.Utils
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Ref

class OpenUrlExceptionHandler(
    private val handled: Ref.BooleanRef,
    private val context: Context
) : FunctionReferenceImpl(
    1,
    Intrinsics.Kotlin::class.java,
    "handleException",
    "openURL\$handleException(Lkotlin/jvm/internal/Ref\$BooleanRef;Landroid/content/Context;Ljava/lang/Exception;)V",
    0
), Function1<Exception, Any?> {

    /**
     * The BooleanRef is a shared mutable box, so the caller and Utils.handleException see the same
     * flag.
     */
    override fun invoke(p0: Exception) {
        Utils.handleException(handled, context, p0)
    }
}
