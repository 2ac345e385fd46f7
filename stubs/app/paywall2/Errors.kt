// Stand-in for the paywall library's gathering of errors: every error of the results given, in
// order, or null when all succeeded.
package app.paywall2

import nf.ErrorList
import nf.Failure
import nf.Outcome

fun collectErrors(results: Array<out Outcome<*, *>>): ErrorList<Any?>? {
    val errors = results.filterIsInstance<Failure<*>>().flatMap { failure ->
        (failure.error as? ErrorList<*>)?.all ?: listOf(failure.error)
    }
    return errors.firstOrNull()?.let { ErrorList(it, errors.drop(1)) }
}
