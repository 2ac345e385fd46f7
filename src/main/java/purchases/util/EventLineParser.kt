/*
 * Chooses behaviour by branch. Branch 0 takes a Throwable and returns Unit, while any other branch
 * turns one line of text into an event through the owner's lineParser. Parse failures are logged
 * and turned into null, so the caller gets no result for that line instead of an exception.
 */
package purchases.util

import common.CallbackState
import kotlin.jvm.internal.Lambda
import logging.Measurement

class EventLineParser(
    private val owner: CallbackState,
    private val branch: Int
) : Lambda<Any?>(1), kotlin.jvm.functions.Function1<Any?, Any?> {

    override operator fun invoke(input: Any?): Any? {
        when (branch) {
            0 -> {
                // Any input that is not a Throwable makes this cast throw ClassCastException.
                input as Throwable
                return Unit
            }
            else -> {
                val line = input as String
                // The parser is read from owner on every call, so a later change takes effect at
                // once. A null parser gives null.
                val factory = owner.lineParser as kotlin.jvm.functions.Function1<String, Defaults?>?
                if (factory != null) {
                    try {
                        return factory.invoke(line)
                    } catch (e: ParsingException) {
                        Measurement.instance.logError(
                            "[Purchases] - ERROR",
                            "Error parsing event from file: $line",
                            e
                        )
                    } catch (e: IllegalArgumentException) {
                        Measurement.instance.logError(
                            "[Purchases] - ERROR",
                            "Error parsing event from file: $line",
                            e
                        )
                    }
                }
                return null
            }
        }
    }

}
