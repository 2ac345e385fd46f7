/*
 * Turns untyped one-argument callbacks into results on a ResultChannel. The caseIndex fixed at
 * construction decides how invoke casts the argument. Error cases wrap a PurchasesError in Failure
 * and pass it to Measurement.fail, and the other cases pass the cast value to
 * Measurement.complete.
 */
package billing.callbacks

import coroutines.ResultChannel
import currencies.VirtualCurrencies
import java.util.Collections
import measurement.Measurement
import purchases.BooleanValue
import purchases.CustomerInfo
import purchases.Failure
import purchases.Offerings
import purchases.PurchasesError
import snapshot.Snapshot

// Completes or fails the continuation; caseIndex selects which callback this instance stands for.
class CompletionLambda(val continuation: ResultChannel, val caseIndex: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (caseIndex) {
            // Case 0 completes with a read-only view of the snapshot's values map.
            0 -> Measurement.complete(continuation, Collections.unmodifiableMap((p1 as Snapshot).values))
            // Any case number not listed, negative ones included, falls to else and is cast to
            // CustomerInfo.
            1, 2, 4, 6, 8, 11, 12, 14, 16 -> Measurement.fail(continuation, Failure(p1 as PurchasesError))
            3 -> Measurement.complete(continuation, p1 as List<*>)
            5 -> Measurement.complete(continuation, p1 as Offerings)
            7, 13 -> Measurement.complete(continuation, p1 as CustomerInfo)
            9 -> Measurement.complete(continuation, p1 as String)
            10 -> Measurement.complete(continuation, BooleanValue(p1 as Boolean))
            15 -> Measurement.complete(continuation, p1 as VirtualCurrencies)
            else -> Measurement.complete(continuation, p1 as CustomerInfo)
        }
    }
}
