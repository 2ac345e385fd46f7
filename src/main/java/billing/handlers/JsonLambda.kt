/*
 * Serves as a callback whose caseIndex picks the action, while source and flag change role per
 * case. Case 0 reports a customerInfo map with a created flag, case 1 sets UI semantics state and
 * optional text, and case 2 toggles a coroutine lambda. Any other case builds a key/value Pair
 * from a JSONObject. Only that last case returns something other than Unit.
 */
package billing.handlers

import app.core2.MultiCallback
import app.util.AppUtils
import jsonutil.JsonArrayUtils
import lambdas.CoroutineLambda
import org.json.JSONArray
import org.json.JSONObject
import semantics.SemanticsHelpers
import semantics.UiConfigResult
import text.AnnotatedText

public class JsonLambda(val caseIndex: Int, val source: Any?, val flag: Boolean) : kotlin.jvm.functions.Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any {
        when (caseIndex) {
            0 -> (source as MultiCallback).onDataReady(mapOf("customerInfo" to (p1 as Map<*, *>), "created" to (java.lang.Boolean.valueOf(flag))))
            1 -> {
                val configResult = p1 as UiConfigResult
                SemanticsHelpers.setState(configResult, flag)
                // Text is set only for a non-null source, so a null source changes just the state.
                if (source as String? != null) {
                    SemanticsHelpers.setText(configResult, AnnotatedText(source as String, null, 6))
                }
            }
            // Because && short-circuits, the source function runs only when flag is false.
            2 -> {
                (p1 as CoroutineLambda).setActive(!flag && (source as Function0<*>).invoke() as Boolean)
            }
            else -> {
                // Builds a key/value pair; with flag set, nested JSON is converted to maps and lists.
                val key = p1 as String
                val json = source as JSONObject
                if (flag) {
                    var value = json.get(key)
                    if (value is JSONObject) {
                        value = AppUtils.jsonObjectToMap(value, true)
                    } else if (value is JSONArray) {
                        // Other values, such as strings or numbers, are returned unchanged.
                        value = JsonArrayUtils.toList(value)
                    }
                    return Pair(key, value)
                }
                return Pair(key, json.get(key))
            }
        }
        return Unit
    }
}
