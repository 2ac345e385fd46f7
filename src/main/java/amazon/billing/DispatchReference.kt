/*
 * Routes a single-argument call to one of many actions chosen by caseIndex, so one function type
 * can stand for many different targets. Most cases cast the stored receiver to a specific type and
 * the argument to the type that target expects, then forward the call. A mismatched caseIndex,
 * receiver or argument fails with ClassCastException. Case 11 formats a store result, logs it
 * through LogMessageLambda and LogWrapper, and passes a built error on. Case 12 turns a key event
 * into typed text or an editing command. Results vary by case: Unit for side effects, a Boolean,
 * or the target's own return value.
 */
package amazon.billing

import android.view.KeyCharacterMap
import android.view.KeyEvent

import billing.StoreResult

import billingext.ResultFormatter

import callbacks.StoreCallback

import config.RemoteConfig

import editing.CommitText
import editing.FieldValue

import errors.ErrorFactory

import focus.FocusNode

import input.KeyEventWrapper
import input.KeyEvents

import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.j

import layoutnodes.LayoutAwareNode
import layoutnodes.NodeInvalidator


import logging.LogCategory
import logging.LogConfig
import logging.LogWrapper

import proto.PathRequest

import purchases.LogLevel
import purchases.PurchasesError

import routes.Route

import screenmodels.ScreenItem

import screens.ScreenController
import screens.ScreenLoader

import selection.PreparedSelection

import store.Store

import tasks.TaskFailureHandler

import textinput.CommandAction
import textinput.KeyInputHandler

import textlayout.RangeValue

import util.LogTagBuilder

import widgets.ScrollableView

/**
 * The constructor values other than caseIndex go to the superclass j; caseIndex is fixed for each
 * instance and picks the branch that every invoke call takes.
 */
class DispatchReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val caseIndex: Int
) : j(arity, flags, owner, receiver, name, signature), (Any?) -> Any? {
    /**
     * Any caseIndex not matched by an earlier branch, including negative values, falls to the
     * final branch, which expects a ScreenController receiver and a ScreenItem argument.
     */
    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        0 -> {
            val p1 = p1 as PurchasesError
            (receiver as ErrorListenerHolder).errorListener()?.onError(p1)
            Unit
        }
        1 -> {
            val p1 = p1 as Throwable
            (receiver as TaskFailureHandler).onFailure(p1)
            Unit
        }
        // Eight case values share this path: the argument must be a one-argument function, and it
        // is handed to Store.update unchanged.
        2, 4, 5, 6, 7, 3, 9, 8 -> {
            @Suppress("UNCHECKED_CAST")
            val p1 = p1 as (Any?) -> Any?
            (receiver as Store).update(p1)
            Unit
        }
        10 -> {
            (receiver as StoreCallback).onResult(p1)
            Unit
        }
        11 -> {
            val p1 = p1 as StoreResult
            val errorLogged = receiver as StoreCallback
            // The text joins the callback's own description and the formatted result with " - ".
            // It is used both for the log line and for the error built below, so both carry the
            // same wording.
            val error = "${errorLogged.describe()} - ${ResultFormatter.describe(p1)}"
            // caseIndex 5 makes LogMessageLambda return the category symbols, a space, then this
            // text unchanged.
            val message = LogMessageLambda(
                logLevel = LogCategory.GOOGLE_ERROR,
                detail = error,
                caseIndex = 5
            )
            // The category is fixed to GOOGLE_ERROR just above, so the GOOGLE_ERROR branch runs:
            // the line goes to the handler's error method with the ERROR tag and a null throwable,
            // without any level check.
            when (message.logLevel) {
                LogCategory.DEBUG -> {
                    val level = LogLevel.DEBUG
                    val handler = LogWrapper.handler
                    // The debug, info and warn branches write only when the configured LogConfig
                    // level is at or below the branch's level; the error branches write regardless
                    // of the configured level.
                    if (LogConfig.logLevel <= level) {
                        handler.debug(LogTagBuilder.build(level, StringBuilder("[Purchases] - ")), message.invoke() as String)
                    }
                }
                LogCategory.GOOGLE_ERROR -> LogWrapper.handler.error("[Purchases] - ERROR", message.invoke() as String, null)
                LogCategory.GOOGLE_WARNING -> {
                    val level = LogLevel.WARN
                    val handler = LogWrapper.handler
                    if (LogConfig.logLevel <= level) {
                        handler.warn(LogTagBuilder.build(level, StringBuilder("[Purchases] - ")), message.invoke() as String)
                    }
                }
                LogCategory.INFO -> {
                    val level = LogLevel.INFO
                    val handler = LogWrapper.handler
                    if (LogConfig.logLevel <= level) {
                        handler.info(LogTagBuilder.build(level, StringBuilder("[Purchases] - ")), message.invoke() as String)
                    }
                }
                LogCategory.PURCHASE -> {
                    val level = LogLevel.DEBUG
                    val handler = LogWrapper.handler
                    if (LogConfig.logLevel <= level) {
                        handler.debug(LogTagBuilder.build(level, StringBuilder("[Purchases] - ")), message.invoke() as String)
                    }
                }
                LogCategory.RC_ERROR -> LogWrapper.handler.error("[Purchases] - ERROR", message.invoke() as String, null)
                LogCategory.RC_PURCHASE_SUCCESS -> {
                    val level = LogLevel.INFO
                    val handler = LogWrapper.handler
                    if (LogConfig.logLevel <= level) {
                        handler.info(LogTagBuilder.build(level, StringBuilder("[Purchases] - ")), message.invoke() as String)
                    }
                }
                LogCategory.RC_SUCCESS -> {
                    val level = LogLevel.DEBUG
                    val handler = LogWrapper.handler
                    if (LogConfig.logLevel <= level) {
                        handler.debug(LogTagBuilder.build(level, StringBuilder("[Purchases] - ")), message.invoke() as String)
                    }
                }
                LogCategory.USER -> {
                    val level = LogLevel.DEBUG
                    val handler = LogWrapper.handler
                    if (LogConfig.logLevel <= level) {
                        handler.debug(LogTagBuilder.build(level, StringBuilder("[Purchases] - ")), message.invoke() as String)
                    }
                }
                LogCategory.WARNING -> {
                    val level = LogLevel.WARN
                    val handler = LogWrapper.handler
                    if (LogConfig.logLevel <= level) {
                        handler.warn(LogTagBuilder.build(level, StringBuilder("[Purchases] - ")), message.invoke() as String)
                    }
                }
                LogCategory.AMAZON_WARNING -> {
                    val level = LogLevel.WARN
                    val handler = LogWrapper.handler
                    if (LogConfig.logLevel <= level) {
                        handler.warn(LogTagBuilder.build(level, StringBuilder("[Purchases] - ")), message.invoke() as String)
                    }
                }
                LogCategory.AMAZON_ERROR -> LogWrapper.handler.error("[Purchases] - ERROR", message.invoke() as String, null)
                LogCategory.GALAXY_WARNING -> {
                    val level = LogLevel.WARN
                    val handler = LogWrapper.handler
                    if (LogConfig.logLevel <= level) {
                        handler.warn(LogTagBuilder.build(level, StringBuilder("[Purchases] - ")), message.invoke() as String)
                    }
                }
                LogCategory.GALAXY_ERROR -> LogWrapper.handler.error("[Purchases] - ERROR", message.invoke() as String, null)
                else -> {}
            }
            // onError is read before the error is built. The error takes the result's code and the
            // same text, is logged through LogWrapper, and is then handed to the callback.
            val onError = errorLogged.onError
            val error_2 = ErrorFactory.fromResponseCode(p1.code, error)
            LogWrapper.logError(error_2)
            onError.invoke(error_2)
            Unit
        }
        12 -> {
            // This case returns a Boolean telling whether the key event was consumed; it starts
            // true and each path that does nothing sets it false.
            val keyEvent = (p1 as KeyEventWrapper).nativeEvent
            val processor = receiver as KeyInputHandler
            val selectionState = processor.selectionState
            val editable = processor.editable
            val action = keyEvent.action
            var consumed = true
            val commitText: CommitText?
            if (action == KeyEvent.ACTION_DOWN && !Character.isISOControl(keyEvent.unicodeChar)) {
                val combiner = processor.deadKeyCombiner
                val unicodeChar = keyEvent.unicodeChar
                val codePoint: Int?
                if ((unicodeChar and KeyCharacterMap.COMBINING_ACCENT) != 0) {
                    // Remember the accent so it can be combined with the next character
                    combiner.pendingDeadChar = unicodeChar and KeyCharacterMap.COMBINING_ACCENT_MASK
                    // A dead key commits nothing by itself; with a null codePoint, commitText
                    // stays null and the event is checked as a possible command.
                    codePoint = null
                } else {
                    val pending = combiner.pendingDeadChar
                    if (pending != null) {
                        // The pending accent is cleared first so it applies to one character only.
                        // getDeadChar returns 0 when no combined form exists, and then the plain
                        // character is committed and the accent is lost; a pending acute accent
                        // followed by 'e' gives 'é'.
                        combiner.pendingDeadChar = null
                        codePoint = KeyCharacterMap.getDeadChar(pending, unicodeChar).takeIf { it != 0 } ?: unicodeChar
                    } else {
                        codePoint = unicodeChar
                    }
                }
                commitText = if (codePoint != null) {
                    // appendCodePoint writes characters above U+FFFF as a surrogate pair, so the
                    // string can hold two chars.
                    CommitText(StringBuilder().appendCodePoint(codePoint).toString(), 1)
                } else {
                    null
                }
            } else {
                commitText = null
            }
            if (commitText != null) {
                if (editable) {
                    processor.applyCommands(listOf(commitText))
                    selectionState.savedPosition = null
                } else {
                    // In a non-editable field the typed text is dropped and the event is reported
                    // as not consumed.
                    consumed = false
                }
            } else if (KeyEvents.typeOf(keyEvent) == 2) {
                // A command value of 0 means the key maps to no command, and the event is left
                // unconsumed.
                val command = processor.keyMapping.commandFor(keyEvent)
                if (command != 0) {
                    // Commands in 1..17 and 26..43 do not edit text and run even in a non-editable
                    // field; commands in 18..25 and 44..48 edit text and need editable.
                    val editsText = when (command) {
                        in 1..17, in 26..43 -> false
                        in 18..25, in 44..48 -> true
                        else -> throw NullPointerException()
                    }
                    if (!editsText || editable) {
                        // BooleanRef lets CommandAction change the flag from inside its run.
                        // consumed takes whatever value the flag holds afterwards, starting from
                        // true.
                        val stillConsumed = Ref.BooleanRef()
                        stillConsumed.element = true
                        val commandAction = CommandAction(command, processor, stillConsumed)
                        val value = processor.value
                        // The command works on a PreparedSelection built from a snapshot of the
                        // current value, so its result can be compared with that value afterwards.
                        val prepared = PreparedSelection(value, processor.offsetMapping, processor.textState.layout(), selectionState)
                        commandAction.invoke(prepared)
                        val sameSelection = RangeValue.rangesEqual(prepared.selection, value.selection)
                        val text = prepared.text
                        // onValueChange fires only when the selection range or the text differs
                        // from the starting value, so a command that changes nothing sends no
                        // update.
                        if (!sameSelection || text != value.text) {
                            processor.onValueChange.invoke(FieldValue.copyOf(value, text, prepared.selection, 4))
                        }
                        // The history is flagged after any command that ran, including one that
                        // changed neither text nor selection.
                        processor.editHistory?.pendingSnapshot = true
                        consumed = stillConsumed.element
                    } else {
                        consumed = false
                    }
                } else {
                    consumed = false
                }
            } else {
                consumed = false
            }
            consumed
        }
        13 -> {
            // This case uses only the argument and ignores receiver; a node that is not a
            // LayoutAwareNode is left alone and the result is Unit.
            val instance = (p1 as FocusNode).node
            (if (instance is LayoutAwareNode) instance else null)
                ?.let { NodeInvalidator.invalidate(it) }
            Unit
        }
        14 -> {
            val p1 = p1 as String
            (receiver as ScreenLoader).load(p1)
        }
        15 -> {
            val p1 = p1 as String
            (receiver as ScreenLoader).load(p1)
        }
        16 -> {
            val p1 = p1 as String
            // The string is decoded as JSON with RemoteConfig's serializer, and the decoded config
            // is returned.
            RemoteConfig.json.decode(p1, RemoteConfig.serializer()) as RemoteConfig
        }
        17 -> {
            val p1 = p1 as String
            (receiver as ScreenLoader).load(p1)
        }
        18 -> {
            val p1 = p1 as String
            (receiver as ScreenLoader).load(p1)
        }
        // The argument may be any Number. It is truncated to Int before the scroll check, and the
        // Boolean answer is returned.
        19 -> (receiver as ScrollableView).canScrollHorizontally((p1 as Number).toInt())
        20 -> (receiver as ScrollableView).canScrollVertically((p1 as Number).toInt())
        21 -> {
            val p1 = p1 as String
            (receiver as ScreenLoader).load(p1)
        }
        22 -> {
            val p1 = p1 as Boolean
            (receiver as ScrollableView).setScrollingEnabled(p1)
            Unit
        }
        23 -> {
            val p1 = p1 as Route
            val builder = PathRequest.newBuilder()
            // A slash is put before the route's path, so a path of "home" becomes "/home".
            builder.setPath("/${p1.path()}")
            builder.build() as PathRequest
        }
        24 -> {
            // Any Number argument is truncated to Int, so 2.9 selects index 2.
            val p1 = (p1 as Number).toInt()
            (receiver as ScreenController).onIndexSelected(p1)
            Unit
        }
        else -> {
            val p1 = p1 as ScreenItem
            (receiver as ScreenController).onItemSelected(p1)
            Unit
        }
    }
}
