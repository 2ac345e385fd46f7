/*
 * Runs one of three composable blocks chosen by caseIndex, each casting its arguments and captured
 * values to the types that block expects. Block 0 returns a modifier. When the boolean read
 * through composer.j, flow.isActive(), the m2.n0_2 check and a specified colour all hold, it hands
 * a SuspendBlock to q0.z_2.f and wraps the receiver with a bc.h_2 draw lambda; otherwise it
 * returns c1.o_2.a. Block 1 animates an item's alpha and scale from whether it equals capturedB,
 * then emits one node holding the passed content. The last block hands a dispose lambda to
 * q0.z_2.d, records the scope under a key and renders capturedD's content. In every block, an
 * object read back from the composer is reused unless it is the q0.l_2.a sentinel or a change
 * check is true.
 */
package app.paywall2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.TweenSpec
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import kotlin.jvm.internal.Lambda

/**
 * Composable blocks sharing one class. [caseIndex] picks the block and the captured values are
 * read according to it; every block gets the composer and its change flags passed in explicitly.
 */
class ComposeLambda(
    private val capturedA: Any?,
    private val capturedB: Any?,
    private val capturedC: Any?,
    private val capturedD: Any?,
    private val caseIndex: Int,
) : Lambda<Any?>(3), (Any?, Any?, Any?) -> Any? {
    /**
     * Any caseIndex other than 0 or 1 runs the last block. Every cast is unchecked, so an argument
     * of the wrong type fails with ClassCastException.
     */
    override fun invoke(receiver: Any?, second: Any?, third: Any?): Any? = when (caseIndex) {
        0 -> {
            val paint = capturedD as s2.q_2
            val modifier = receiver as Modifier
            val composer = second as Composer
            val flow = capturedB as InputState
            val input = capturedA as j1.o0_2
            val wrapper = capturedC as TextFieldValue
            composer.Y(-84507373)
            var remembered = composer.M()
            val empty = q0.l_2.a
            // The value from M() is kept while it is not the sentinel, so a new i0.i_2 is built
            // and passed to j0 only once; later calls reuse the same state object.
            if (remembered === empty) {
                remembered = i0.i_2()
                composer.j0(remembered)
            }
            val state = remembered as i0.i_2
            // 16L marks an unspecified colour.
            val visible = (composer.j(c2.s1_2.t) as c2.g2).a.value as Boolean && flow.isActive() && m2.n0_2.b(wrapper.b) && input.a != 16L
            // Each branch pairs its own Y key with a q(false), and the q(false) after the when
            // matches the outer Y(-84507373), so every pass through this block makes two q(false)
            // calls.
            val result = when (visible) {
                true -> {
                    composer.Y(808320157)
                    val text = wrapper.a
                    val range = m2.n0_2(wrapper.b)
                    val stateChanged = composer.h(state)
                    var effect = composer.M()
                    // The effect is rebuilt whenever h reports a change for state, so q0.z_2.f
                    // always gets a SuspendBlock bound to the current state.
                    if (stateChanged || effect === empty) {
                        effect = SuspendBlock(state, 0)
                        composer.j0(effect)
                    }
                    q0.z_2.f(text, range, effect as suspend bj.d0_2.() -> Unit, composer)
                    // The draw lambda depends on all five values: a change in any one (h for
                    // state, paint and flow, f for wrapper and input) builds a new bc.h_2 with
                    // case 3.
                    val drawChanged = composer.h(state) or composer.h(paint) or composer.f(wrapper) or composer.h(flow) or composer.f(input)
                    var content = composer.M()
                    if (drawChanged || content === empty) {
                        content = bc.h_2(state, paint, wrapper, flow, input, 3)
                        composer.j0(content)
                    }
                    val drawn = androidx.compose.ui.draw.a_2.c(modifier, content as (Any?) -> Any?)
                    composer.q(false)
                    drawn
                }
                false -> {
                    composer.Y(809534830)
                    composer.q(false)
                    c1.o_2.a
                }
            }
            composer.q(false)
            result
        }
        1 -> {
            val content = receiver as (Any?, Any?) -> Any?
            val composer = second as Composer
            var intValue = (third as Number).toInt()
            val host = capturedD as m0.u0_2
            val item = capturedA as m0.h2_2
            // When bits 6 are clear, the caller left the content's change state open, so 4 is
            // added if h reports content changed and 2 if not.
            if ((intValue and 6) == 0) {
                intValue = intValue or (if (composer.h(content)) 4 else 2)
            }
            // Mask 0x13 keeps bits 1, 2 and 16, and 18 means unchanged content (2) plus bit 16
            // from the caller. With third = 16 and unchanged content, 16 or 2 = 18, so when B() is
            // true the S() branch runs and all of the body is skipped.
            if ((intValue and 0x13) == 18 && composer.B()) {
                composer.S()
            } else {
                val selected = item == capturedB
                // target becomes the tween duration in milliseconds and duration becomes its
                // delay, matching the first two TweenSpec parameters.
                val target = when (selected) { true -> 150; false -> 75 }
                var duration = 75
                // The delay stays 75 only for a selected item whose capturedC list does not have
                // exactly one non-null entry. Selected with two entries gives 150 ms after a 75 ms
                // delay; selected with one gives 150 ms with no delay; unselected gives 75 ms with
                // no delay.
                when (selected) { true -> { val list = capturedC as ArrayList<*>; val filtered = list.filterNotNull(); when (filtered.size == 1) { true -> duration = 0; false -> {} } }; false -> duration = 0 }
                val spec = TweenSpec<Any?>(target, duration, t.z_2.d)
                val callbackChanged = composer.f(item) or composer.h(host)
                var onEnd = composer.M()
                val empty = q0.l_2.a
                if (callbackChanged || onEnd === empty) {
                    // The end callback is rebuilt when item or host changes, so it always captures
                    // the current pair.
                    onEnd = IndexedCallback(11, item, host)
                    composer.j0(onEnd)
                }
                val onEndCallback = onEnd as () -> Any?
                var progressHolder = composer.M()
                if (progressHolder === empty) {
                    // This Animatable is created once and not rebuilt when selected changes, so
                    // its start value (0 if selected, 1 if not) reflects the selection at
                    // creation. Later changes reach it only through the effect passed to q0.z_2.g
                    // along with selected.
                    progressHolder = t.e_2.a(when (selected) { true -> 0.0f; false -> 1.0f })
                    composer.j0(progressHolder)
                }
                val progress = progressHolder as Animatable<Any?, AnimationVector>
                // A new ff.i_2 is built when the animatable, the selection, the spec or the end
                // callback changes.
                val progressChanged = composer.h(progress) or composer.g(selected) or composer.h(spec) or composer.f(onEndCallback)
                var progressEffect = composer.M()
                if (progressChanged || progressEffect === empty) {
                    progressEffect = ff.i_2(progress, selected, spec, onEndCallback, null)
                    composer.j0(progressEffect)
                }
                q0.z_2.g(selected, progressEffect as suspend bj.d0_2.() -> Unit, composer)
                val progressValue = progress.c
                val scaleSpec = TweenSpec<Any?>(target, duration, t.z_2.a)
                var scaleHolder = composer.M()
                if (scaleHolder === empty) {
                    // Scale starts at 0.8 for an item selected at creation and at 1 otherwise, and
                    // is likewise never rebuilt.
                    scaleHolder = t.e_2.a(when (selected) { true -> 0.8f; false -> 1.0f })
                    composer.j0(scaleHolder)
                }
                val scale = scaleHolder as Animatable<Any?, AnimationVector>
                val scaleChanged = composer.h(scale) or composer.g(selected) or composer.h(scaleSpec)
                var scaleEffect = composer.M()
                if (scaleChanged || scaleEffect === empty) {
                    scaleEffect = m0.g2(scale, selected, scaleSpec, null)
                    composer.j0(scaleEffect)
                }
                q0.z_2.g(selected, scaleEffect as suspend bj.d0_2.() -> Unit, composer)
                val scaleValue = scale.c
                // One scale value feeds both axes, so the scaling stays uniform; the progress
                // value is passed in the alpha position.
                val scaleX = (scaleValue.b.value as Number).toFloat()
                val scaleY = (scaleValue.b.value as Number).toFloat()
                val alpha = (progressValue.b.value as Number).toFloat()
                val layered = androidx.compose.ui.graphics.a_2.b(c1.o_2.a, scaleX, scaleY, alpha, 0.0f, null, 131064)
                val semanticsChanged = composer.f(item)
                var semantics = composer.M()
                if (semanticsChanged || semantics === empty) {
                    semantics = m0.f2_2(item, 0)
                    composer.j0(semantics)
                }
                val boxModifier = j2.m_2.a(layered, false, semantics as (Any?) -> Any?)
                val measurePolicy = z.q_2.e(c1.d_2.a, false)
                // keyHash is taken before the node calls. q0.a_2.q runs only when S is true or the
                // stored value differs from keyHash, so an unchanged hash causes no extra write.
                val keyHash = composer.T.hashCode()
                val locals = composer.l()
                val materialized = c1.a_2.c(boxModifier, composer)
                val factory = b2.i_2.b
                composer.c0()
                // When S is true, k is called with b2.i_2.b as the factory; otherwise m0() is
                // called.
                if (composer.S) {
                    composer.k(factory)
                } else {
                    composer.m0()
                }
                q0.z_2.z(measurePolicy, b2.i_2.f, composer)
                q0.z_2.z(locals, b2.i_2.e, composer)
                val setKeyHash = b2.i_2.i
                if (composer.S || composer.M() != keyHash) {
                    q0.a_2.q(keyHash, composer, keyHash, setKeyHash)
                }
                q0.z_2.z(materialized, b2.i_2.c, composer)
                // Only the bits under 0xe, which describe the content parameter, are passed on:
                // intValue 20 (4 or 16) gives the content 4.
                content.invoke(composer, intValue and 0xe)
                composer.q(true)
            }
            Unit
        }
        else -> {
            val scope = receiver as s.o_2
            val composer = second as Composer
            val intValue = (third as Number).toInt()
            val items = capturedA as a1.x_2
            val owner = capturedC as s.j
            var flags = intValue
            // Bit 8 selects which check is used for scope, f when clear and h when set. The result
            // adds 4 for changed or 2 for unchanged, as in block 1.
            if ((intValue and 6) == 0) {
                val scopeChanged = if ((intValue and 8) == 0) composer.f(scope) else composer.h(scope)
                flags = intValue or (if (scopeChanged) 4 else 2)
            }
            if ((flags and 0x13) == 18 && composer.B()) {
                composer.S()
            } else {
                val itemsChanged = composer.f(items)
                val key = capturedB
                // The dispose lambda is rebuilt when items, key or owner changes, so a0.r_2 always
                // captures the current three.
                val disposeChanged = itemsChanged or composer.h(key) or composer.h(owner)
                var onDispose = composer.M()
                val empty = q0.l_2.a
                if (disposeChanged || onDispose === empty) {
                    onDispose = a0.r_2(items, key, owner, 22)
                    composer.j0(onDispose)
                }
                q0.z_2.d(scope, onDispose as (Any?) -> Any?, composer)
                // Requires scope to be an s.p_2. This runs on every pass that is not skipped,
                // after the dispose lambda has been handed to q0.z_2.d.
                owner.c.m(key, (scope as s.p_2).a)
                var contentScope = composer.M()
                // s.g_2 is made once and then reused, so content.e receives the same object on
                // every later pass.
                if (contentScope === empty) {
                    contentScope = s.g_2()
                    composer.j0(contentScope)
                }
                val content = capturedD as y0.c_2
                content.e(contentScope as s.g_2, key, composer, 0)
            }
            Unit
        }
    }
}
