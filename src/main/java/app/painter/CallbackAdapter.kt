/*
 * Dispatches one argument by callbackType. Most branches cast it to an expected type, wrap it in a
 * result object, pass it to callback and return Unit. Types 3 and 4 instead turn a packed offset
 * into an Int, ask callback for a number and return an IntOffset built from it. Type 13 writes a
 * log entry before forwarding an error. The adapter keeps only its two constructor values, so
 * every invoke is independent.
 */
package app.painter

import amazon.billing.ErrorLogger
import hc.LogConfig
import hc.LogIntent
import hc.LoggerHolder
import app.template.TemplateItem
import ld.SubscriptionOption
import nj.IntPacking
import u.StringFormatting
import purchases.util.PurchasesResult
import xb.CustomerInfo
import xb.CustomerInfoResult
import xb.ErrorResult
import xb.LogLevel
import xb.PurchasesError
import xb.PurchasesResultWrapper
import ye.OptionItem
import z2.DpOffset
import z2.IntOffset

// Several one-argument callbacks in one class; callbackType selects which one runs.
class CallbackAdapter(
    val callback: ((Any?) -> Any?)?,
    val callbackType: Int
) : Function1<Any?, Any?> {

    /**
     * The caller must pair callbackType with the matching argument type, because each branch casts
     * r with as. A mismatched or null r throws. Types 0 and 5 to 13 use callback?.invoke and do
     * nothing when callback is null. Types 1 to 4 and the else branch use !! and throw on a null
     * callback.
     */
    override fun invoke(r: Any?): Any? {
        when (callbackType) {
            0 -> {
                val state = r as PainterState
                // A state is forwarded only if it is a ResultState that is neither an EmptyState
                // nor a LoadingState. Any other state is dropped.
                if (state !is EmptyState && state !is LoadingState && state is ResultState) {
                    callback?.invoke(state)
                }
                return Unit
            }
            1 -> {
                // Types 1 and 2 run the same code and pass the TemplateItem on without wrapping
                // it.
                callback!!.invoke(r as TemplateItem)
                return Unit
            }
            2 -> {
                callback!!.invoke(r as TemplateItem)
                return Unit
            }
            3 -> {
                // The low 32 bits of the packed value are passed on.
                val height = ((r as DpOffset).packedValue and 0xffffffffL).toInt()
                // The callback must return a Number. Its Int value goes to IntPacking.pack as the
                // second argument, with 0 as the first. Example: a packedValue of
                // 0x0000000A00000014 keeps 0x14 after the mask, so callback receives 20.
                val x = IntPacking.pack(0, (callback!!.invoke(height) as Number).toInt())
                return IntOffset(x)
            }
            4 -> {
                // Type 4 repeats the steps of type 3 exactly.
                val height = ((r as DpOffset).packedValue and 0xffffffffL).toInt()
                val y = IntPacking.pack(0, (callback!!.invoke(height) as Number).toInt())
                return IntOffset(y)
            }
            5 -> {
                val purchase = r as PurchasesResult
                // Types 5, 6 and 7 differ only in the second PurchasesResultWrapper argument:
                // true, null and false.
                callback?.invoke(PurchasesResultWrapper(purchase, true))
                return Unit
            }
            6 -> {
                val purchase = r as PurchasesResult
                callback?.invoke(PurchasesResultWrapper(purchase, null))
                return Unit
            }
            7 -> {
                val purchase = r as PurchasesResult
                callback?.invoke(PurchasesResultWrapper(purchase, false))
                return Unit
            }
            8 -> {
                val error = r as PurchasesError
                // Types 8 and 11 are identical, and so are types 9, 10 and 12.
                callback?.invoke(ErrorResult(error))
                return Unit
            }
            9 -> {
                val customerInfo = r as CustomerInfo
                callback?.invoke(CustomerInfoResult(customerInfo))
                return Unit
            }
            10 -> {
                val customerInfo = r as CustomerInfo
                callback?.invoke(CustomerInfoResult(customerInfo))
                return Unit
            }
            11 -> {
                val error = r as PurchasesError
                callback?.invoke(ErrorResult(error))
                return Unit
            }
            12 -> {
                val customerInfo = r as CustomerInfo
                callback?.invoke(CustomerInfoResult(customerInfo))
                return Unit
            }
            13 -> { // logs the error, then forwards it
                val error = r as PurchasesError
                // eventType is a fixed constant, so the when below takes only its matching branch.
                // That branch logs at error level without a level check.
                val eventType = LogIntent.GOOGLE_ERROR
                // ErrorLogger is invoked only inside a branch that logs, and its result must be a
                // String or the cast throws.
                val logMessage = ErrorLogger(eventType, error, 5)
                when (eventType) {
                    LogIntent.DEBUG -> {
                        val logLevel = LogLevel.DEBUG
                        // The non-error branches log only when LogConfig.logLevel compares at or
                        // below the branch's level. For example, a configured WARN suppresses
                        // debug and info output.
                        if (LogConfig.logLevel.compareTo(logLevel) <= 0) {
                            LoggerHolder.handler.debug(StringFormatting.withLevel(logLevel, StringBuilder("[Purchases] - ")), logMessage.invoke() as String)
                        }
                    }
                    LogIntent.GOOGLE_ERROR -> {
                        LoggerHolder.handler.error("[Purchases] - ERROR", logMessage.invoke() as String, null)
                    }
                    LogIntent.GOOGLE_WARNING -> {
                        val logLevel = LogLevel.WARN
                        if (LogConfig.logLevel.compareTo(logLevel) <= 0) {
                            LoggerHolder.handler.warn(StringFormatting.withLevel(logLevel, StringBuilder("[Purchases] - ")), logMessage.invoke() as String)
                        }
                    }
                    LogIntent.INFO -> {
                        val logLevel = LogLevel.INFO
                        if (LogConfig.logLevel.compareTo(logLevel) <= 0) {
                            LoggerHolder.handler.info(StringFormatting.withLevel(logLevel, StringBuilder("[Purchases] - ")), logMessage.invoke() as String)
                        }
                    }
                    LogIntent.PURCHASE -> {
                        val logLevel = LogLevel.DEBUG
                        if (LogConfig.logLevel.compareTo(logLevel) <= 0) {
                            LoggerHolder.handler.debug(StringFormatting.withLevel(logLevel, StringBuilder("[Purchases] - ")), logMessage.invoke() as String)
                        }
                    }
                    LogIntent.RC_ERROR -> {
                        LoggerHolder.handler.error("[Purchases] - ERROR", logMessage.invoke() as String, null)
                    }
                    LogIntent.RC_PURCHASE_SUCCESS -> {
                        val logLevel = LogLevel.INFO
                        if (LogConfig.logLevel.compareTo(logLevel) <= 0) {
                            LoggerHolder.handler.info(StringFormatting.withLevel(logLevel, StringBuilder("[Purchases] - ")), logMessage.invoke() as String)
                        }
                    }
                    LogIntent.RC_SUCCESS -> {
                        val logLevel = LogLevel.DEBUG
                        if (LogConfig.logLevel.compareTo(logLevel) <= 0) {
                            LoggerHolder.handler.debug(StringFormatting.withLevel(logLevel, StringBuilder("[Purchases] - ")), logMessage.invoke() as String)
                        }
                    }
                    LogIntent.USER -> {
                        val logLevel = LogLevel.DEBUG
                        if (LogConfig.logLevel.compareTo(logLevel) <= 0) {
                            LoggerHolder.handler.debug(StringFormatting.withLevel(logLevel, StringBuilder("[Purchases] - ")), logMessage.invoke() as String)
                        }
                    }
                    LogIntent.WARNING -> {
                        val logLevel = LogLevel.WARN
                        if (LogConfig.logLevel.compareTo(logLevel) <= 0) {
                            LoggerHolder.handler.warn(StringFormatting.withLevel(logLevel, StringBuilder("[Purchases] - ")), logMessage.invoke() as String)
                        }
                    }
                    LogIntent.AMAZON_WARNING -> {
                        val logLevel = LogLevel.WARN
                        if (LogConfig.logLevel.compareTo(logLevel) <= 0) {
                            LoggerHolder.handler.warn(StringFormatting.withLevel(logLevel, StringBuilder("[Purchases] - ")), logMessage.invoke() as String)
                        }
                    }
                    LogIntent.AMAZON_ERROR -> {
                        LoggerHolder.handler.error("[Purchases] - ERROR", logMessage.invoke() as String, null)
                    }
                    LogIntent.GALAXY_WARNING -> {
                        val logLevel = LogLevel.WARN
                        if (LogConfig.logLevel.compareTo(logLevel) <= 0) {
                            LoggerHolder.handler.warn(StringFormatting.withLevel(logLevel, StringBuilder("[Purchases] - ")), logMessage.invoke() as String)
                        }
                    }
                    LogIntent.GALAXY_ERROR -> {
                        LoggerHolder.handler.error("[Purchases] - ERROR", logMessage.invoke() as String, null)
                    }
                    else -> {}
                }
                // The error is forwarded after any logging, and the log entry is still written
                // when callback is null.
                callback?.invoke(ErrorResult(error))
                return Unit
            }
            else -> {
                // Every callbackType outside 0 to 13, negatives included, lands here and must
                // receive a SubscriptionOption.
                val subscriptionOption = r as SubscriptionOption
                callback!!.invoke(OptionItem(subscriptionOption))
                return Unit
            }
        }
    }
}
