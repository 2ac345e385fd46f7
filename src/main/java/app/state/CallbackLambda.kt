/*
 * One Function1 whose work is picked by kind. Kind 0 resolves first from a StateNode and also
 * stores the result in the shared ObjectRef. Kind 1 appends lines to a StringBuilder, kind 2
 * finishes a successful diagnostics sync, and kind 3 applies a LayoutModifierLambda to a
 * Modifier2. Any other kind logs a PurchasesError when the config allows level first.
 */
package app.state

import android.content.SharedPreferences
import app.ui.stack.LayoutModifierLambda
import modifier.Modifier2
import paywall.PaywallState
import diagnostics.CheckoutContext
import files.DiagnosticsFileHelper
import logging.LogConfig
import logging.LogUtils
import com.google.android.gms.internal.firebase_auth_api.l9_2
import org.json.JSONObject
import config.PurchasesConfig
import purchases.PurchasesError
import purchases.LogLevel
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class CallbackLambda(
    @JvmField val payload: Any?,
    @JvmField val first: Int,
    @JvmField val kind: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Builds kind 1, with first as the line limit.
     */
    constructor(first: Int, builder: StringBuilder) : this(builder, first, 1)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val codeSetStack = p1 as StateNode
            val c = codeSetStack.resolve(first)
            (payload as Ref.ObjectRef<Any?>).element = c
            c
        }

        1 -> {
            val lines = p1 as Sequence<String>
            // With first 3, a ten-line sequence appends three lines, each ending in a newline; a
            // shorter sequence appends all of its lines.
            val seq = lines.take(first)
            val sb = payload as StringBuilder
            for (line in seq) {
                sb.append(line)
                sb.append("\n")
            }
            Unit
        }

        2 -> {
            val json = p1 as JSONObject
            val ctx = payload as CheckoutContext
            val level = LogLevel.VERBOSE
            val handler = LogUtils.handler
            // After the optional verbose log, the failure counter is removed from preferences and
            // clearSynced is called with first. Only then is the in-progress flag reset.
            if (LogConfig.logLevel.compareTo(level) <= 0) {
                handler.verbose("[Purchases] - " + level.name, "Synced diagnostics file successfully.")
            }
            (((ctx.preferencesProvider as l9_2).c as Lazy<*>)
                .value as SharedPreferences)
                .edit()
                .remove("consecutive_failures_count")
                .apply()
            (ctx.diagnosticsFile as DiagnosticsFileHelper).clearSynced(first)
            (ctx.syncInProgress as AtomicBoolean).set(false)
            Unit
        }

        3 -> {
            val modifier = p1 as Modifier2
            val data = payload as PaywallState
            androidx.compose.ui.layout.a_2.b(modifier, LayoutModifierLambda(data, first, 0))
        }

        else -> {
            val error = p1 as PurchasesError
            if ((payload as PurchasesConfig).shouldLog(first)) LogUtils.logError(error)
            Unit
        }
    }
}
