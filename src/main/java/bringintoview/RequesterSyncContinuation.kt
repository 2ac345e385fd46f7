/*
 * Two pieces keep an input string in sync with shared state. launchRequesterEffects starts two
 * coroutines in the given scope and returns what the second launch returns.
 * RequesterSyncContinuation.sync stores the input in finalCouponInput only when the scope is
 * enabled and the value has changed. Under a lock on the field registry, it then writes each
 * binding's value into the matching field state, provided a schema exists for that key and accepts
 * the value.
 */
package bringintoview

import bindings.FixedValue
import bindings.InputValue
import bindings.ValueFieldBinding
import bindings.ValueSchema
import app.coroutines.CoroutineBlocks
import checks.SchemaChecks
import components.ComponentSpec
import effects.EffectTask
import holders.StateHolder
import kotlinx.coroutines.CoroutineScope
import jobs.Measurement
import layout.NodeHandle
import presentation.PaywallState
import componentstate.PresenterState
import states.MutableState
import values.ValueParsers

/**
 * Launches the two effects in [scope] and returns the job of the second one.
 */
fun launchRequesterEffects(
    scope: CoroutineScope,
    input: RelocationTarget,
    finalCouponInput: NodeHandle,
    store: () -> Unit,
    state: StateHolder,
): Any? {
    Measurement.launch(scope, null, EffectTask(input, finalCouponInput, store, null), 3)
    return Measurement.launch(scope, null, CoroutineBlocks(input, state, null, 7), 3)
}

/**
 * While enabled, stores [input] in [finalCouponInput] when it changed and pushes the matching
 * values into the registered field states.
 */
internal class RequesterSyncContinuation(
    private val scope: PresenterState,
    private val input: String,
    private val finalCouponInput: MutableState<String?>,
    private val store: ComponentSpec,
    private val state: PaywallState,
) {
    fun sync() {
        // enabledState's value is cast to Boolean, so a null or non-Boolean value throws. An
        // unchanged input skips the field writes as well.
        if (scope.enabledState.value as Boolean && input != finalCouponInput.value) {
            finalCouponInput.value = input

            // Null or empty bindings end sync here, after the new input has already been stored.
            val fieldBindings = store.bindings?.takeIf { it.isNotEmpty() } ?: return
            val registry = state.fieldRegistry
            // The input is parsed once, outside the loop. A null result causes every InputValue
            // binding to be skipped.
            val compiledInput = ValueParsers.parseOrNull(input)
            // The schema lookups and state writes run as one block with respect to other code that
            // synchronizes on the registry.
            synchronized(registry) {
                for (node in fieldBindings) {
                    val field = node as? ValueFieldBinding ?: continue

                    val value = when (val source = field.source) {
                        is FixedValue -> source.value
                        InputValue -> compiledInput ?: continue
                    }

                    // A field is written only when its key has a schema, the value passes that
                    // schema, and a state exists under the same key. Any miss skips just that
                    // field.
                    val schema = registry.schemas[field.key] as ValueSchema? ?: continue
                    if (!SchemaChecks.matches(value, schema)) continue
                    val target = registry.states[field.key] as MutableState<Any?>? ?: continue
                    target.value = value
                }
            }
        }
    }
}
