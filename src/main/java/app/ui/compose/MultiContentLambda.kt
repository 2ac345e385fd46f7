/*
 * Dispatches one three-argument lambda to eleven bodies chosen by variant, with target carrying
 * the object each body needs. Variants 0, 1, 7 and 8 emit UI through the Composer passed as the
 * second argument. Variants 3, 4 and 9 and the fallback build a modifier or adapter from
 * remembered slots and return it. Variants 2 and 5 are measure blocks, and 6 handles a pointer
 * change. Variant 3 links two bodies: it remembers a TextFieldSize and wraps it in a variant-2
 * instance whose measure pass reads that object's minSize.
 */
package app.ui.compose

import android.os.Build
import animation.BoxScopeInstance
import callbacks.DualCallbackLambda
import dividers.Divider
import font.FontResolver
import font.FontResolverImpl
import app.bridge2.FontWeight
import app.checkout2.ClickHandler
import purchases.internal.DragState
import interaction.InteractionSource
import kotlin.jvm.internal.Lambda
import layout.CallbackModifier
import layout.ListDismiss
import layout.ListItemAdapter
import layout.Spacers
import listing.ListDefaults
import listing.ListState
import listing.SizeCallback
import app.dispatch2.Button
import measure.Measurable
import measure.MeasureScope
import modifiers.ConditionalModifiers
import app.billing2.MeasureLambda
import platform.CompositionLocals
import layout.ListItemRenderer
import runtime.Composer
import runtime.ComposerConstants
import runtime.MutableState
import runtime.SnapshotMutableState
import runtime.SnapshotStates
import runtime.State
import ads.SharePlusHandler
import spec.ButtonSpec
import spec.ListItemContent
import androidx.compose.ui.text.style.TextAlign
import text.TextLayoutFactory
import text.TextStyle
import app.paywall2.ClickAction
import app.paywall2.PointerEventLambda
import textfield.TextFieldSize
import textfield.TextSizing
import ui.EmptyModifier
import ui.Modifier
import ui.Modifiers
import unit.Constraints
import unit.Density
import unit.IntSize
import unit.LayoutDirection
import app.paywall5.Animation2
import widgets.WidgetDefaults

/**
 * Composable, layout and input lambdas shared by several call sites; [variant] selects the body.
 */
class MultiContentLambda : Lambda<Any?>, Function3<Any?, Any?, Any?, Any?> {
    /**
     * Picks the branch of invoke. Every value above 9 falls to the last branch, which expects a
     * ListDismiss target.
     */
    @JvmField
    val variant: Int

    /**
     * Its type depends on the variant and is cast in invoke: ButtonSpec for 0, an object that is
     * both ErrorState and ClickableSpecData for 1, TextFieldSize for 2, TextStyle for 3, ListState
     * for 4, BoxScopeInstance for 5, PointerEventLambda for 6, a click lambda for 7,
     * SharePlusHandler for 8 and a one-argument callback for 9. A target of the wrong type fails
     * with ClassCastException when invoked.
     */
    @JvmField
    val target: Any?

    constructor(target: Any?, variant: Int) : super(3) {
        // Arity 3 is passed to Lambda to match invoke's three parameters.
        this.variant = variant
        this.target = target
    }

    /**
     * Parameter roles depend on the branch. Composable branches read the Composer from p2, and 0
     * and 1 also read change flags from p3. Measure branches read a MeasureScope, a Measurable and
     * Constraints from p1 to p3, and any parameter a branch does not use is ignored.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Sentinel the composer returns for a slot that holds no remembered value yet.
        val empty = ComposerConstants.empty
        when (this.variant) {
            0 -> {
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                // The body is skipped only when the bits under mask 0x11 equal 16 and the composer
                // allows skipping. For example, flags 16 with skipping allowed skips, while flags
                // 17 re-emits the text.
                if ((flags and 0x11) == 16 && composer.skipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Only the ButtonSpec text comes from the target; every other argument is a
                    // fixed value.
                    Button.text((this.target as ButtonSpec).text, null, 0L, 0L, null, 0L, TextAlign(3), 0L, 0, false, 0, 0, null, null, composer, 0, 0, 130558)
                }
                return Unit
            }
            1 -> {
                val composer2 = p2 as Composer
                val flags2 = (p3 as Number).toInt()
                // Uses the same skip rule as variant 0.
                if ((flags2 and 0x11) == 16 && composer2.skipping()) {
                    composer2.skipToGroupEnd()
                } else {
                    // The target must satisfy both casts, and only its data is wrapped in
                    // ListItemContent for rendering.
                    val clickableSpecData = ((this.target as ErrorState) as ClickableSpecData).data
                    ListItemRenderer.render(ListItemContent(clickableSpecData), composer2, 0)
                }
                return Unit
            }
            2 -> {
                val scope = p1 as MeasureScope
                val measurable = p2 as Measurable
                // Constraints is unwrapped to its packed value so the static Constraints helpers
                // can read and copy it.
                val constraints = (p3 as Constraints).value
                val minSize = (this.target as TextFieldSize).minSize
                // The upper 32 bits of minSize are clamped into the incoming width range, and the
                // lower 32 bits into the height range. For example, minSize holding 100 and 40
                // with width 0..80 and height 0..200 yields 80 and 40.
                val placeable = measurable.measure(
                    Constraints.copyDefault(
                        constraints,
                        (minSize shr 32).toInt().coerceIn(Constraints.minWidth(constraints), Constraints.maxWidth(constraints)),
                        0,
                        (minSize and 0xffffffffL).toInt().coerceIn(Constraints.minHeight(constraints), Constraints.maxHeight(constraints)),
                        0,
                        10
                    )
                )
                // The layout takes the placeable's own measured size, and MeasureLambda(placeable,
                // 2) does the placement.
                return scope.layout(placeable.width, placeable.height, emptyMap(), MeasureLambda(placeable, 2))
            }
            3 -> {
                val composer3 = p2 as Composer
                // The group must be closed with end(false) before returning. The remembered slots
                // are read by position, so the four remember steps must stay in this order in
                // every composition.
                composer3.startReplaceGroup(1582736677)
                val density = composer3.consume(CompositionLocals.localDensity) as Density
                val loader = composer3.consume(CompositionLocals.localFontFamilyResolver) as FontResolver
                val layoutDirection = composer3.consume(CompositionLocals.localLayoutDirection) as LayoutDirection
                val textStyle = this.target as TextStyle
                // A non-short-circuit or is used so both changed checks run and record their keys
                // even when the first already reports a change.
                val styleChanged = composer3.changed(textStyle) or composer3.changed(layoutDirection)
                var styleSlot = composer3.rememberedValue()
                if (styleChanged || styleSlot === empty) {
                    // Defaults are re-resolved only on first composition or when the style or
                    // layout direction changes.
                    styleSlot = TextLayoutFactory.resolveDefaults(textStyle, layoutDirection)
                    composer3.updateRememberedValue(styleSlot)
                }
                val textStyle2 = styleSlot as TextStyle
                val fontChanged = composer3.changed(loader) or composer3.changed(textStyle2)
                var typefaceSlot = composer3.rememberedValue()
                if (fontChanged || typefaceSlot === empty) {
                    val spanStyle = textStyle2.spanStyle
                    val fontFamily = spanStyle.fontFamily
                    val fontWeight = spanStyle.fontWeight
                    // A missing weight, style or synthesis falls back to FontWeight.normal, 0 or
                    // 65535 before the font is resolved.
                    val weight = fontWeight ?: FontWeight.normal
                    val fontStyle = spanStyle.fontStyle
                    val style = if (fontStyle != null) fontStyle.value else 0
                    val fontSynthesis = spanStyle.fontSynthesis
                    val synthesis = if (fontSynthesis != null) fontSynthesis.value else 65535
                    // The loader must be a FontResolverImpl. Its result is stored and read back as
                    // a State, whose value is read again below on every composition.
                    typefaceSlot = (loader as FontResolverImpl).resolve(fontFamily, weight, style, synthesis)
                    composer3.updateRememberedValue(typefaceSlot)
                }
                val typefaceState = typefaceSlot as State
                var sizeSlot = composer3.rememberedValue()
                // The TextFieldSize is created once, with the unresolved textStyle, and from then
                // on is mutated in place rather than replaced.
                if (sizeSlot === empty) {
                    val typeface = typefaceState.value
                    val newSize = TextFieldSize()
                    sizeSlot = newSize
                    newSize.layoutDirection = layoutDirection
                    newSize.density = density
                    newSize.fontFamilyResolver = loader
                    newSize.inputTextStyle = textStyle
                    newSize.typeface = typeface
                    newSize.minSize = TextSizing.computeDefaultSize(textStyle, density, loader)
                    composer3.updateRememberedValue(sizeSlot)
                }
                val textFieldSize = sizeSlot as TextFieldSize
                val value = typefaceState.value
                // Layout direction is compared by identity and the other fields by equality. Any
                // difference rewrites all five fields and recomputes minSize from the resolved
                // textStyle2.
                if (layoutDirection !== textFieldSize.layoutDirection || density != textFieldSize.density || loader != textFieldSize.fontFamilyResolver
                    || textStyle2 != textFieldSize.inputTextStyle || value != textFieldSize.typeface
                ) {
                    textFieldSize.layoutDirection = layoutDirection
                    textFieldSize.density = density
                    textFieldSize.fontFamilyResolver = loader
                    textFieldSize.inputTextStyle = textStyle2
                    textFieldSize.typeface = value
                    textFieldSize.minSize = TextSizing.computeDefaultSize(textStyle2, density, loader)
                }
                // The TextFieldSize is mutated rather than replaced, so this instance check does
                // not fire on updates and the variant-2 measure lambda is kept. That lambda still
                // sees a new minSize because it reads the field on every measure.
                val sizeChanged = composer3.changedInstance(textFieldSize)
                var measureSlot = composer3.rememberedValue()
                if (sizeChanged || measureSlot === empty) {
                    measureSlot = MultiContentLambda(textFieldSize, 2)
                    composer3.updateRememberedValue(measureSlot)
                }
                val measure = measureSlot as Function3<Any?, Any?, Any?, Any?>
                // The group is closed right after this line, and only then is the modifier built
                // from the measure lambda returned.
                val modifierD = androidx.compose.ui.layout.a_2.b(EmptyModifier.instance, measure)
                composer3.end(false)
                return modifierD
            }
            4 -> {
                val modifier = p1 as Modifier
                val composer4 = p2 as Composer
                val listState = this.target as ListState?
                composer4.startReplaceGroup(1980580247)
                // A density change rebuilds only the size callback below.
                val density = composer4.consume(CompositionLocals.localDensity) as Density
                var sizeStateSlot = composer4.rememberedValue()
                // The state starts as IntSize(0L) and is created once. Both lambdas below hold
                // this same state object.
                if (sizeStateSlot === empty) {
                    sizeStateSlot = SnapshotStates.mutableStateOf(IntSize(0L))
                    composer4.updateRememberedValue(sizeStateSlot)
                }
                val sizeState = sizeStateSlot as MutableState
                val listChanged = composer4.changedInstance(listState)
                var actionSlot = composer4.rememberedValue()
                // ClickAction is rebuilt whenever the list state instance changes and keeps the
                // same sizeState.
                if (listChanged || actionSlot === empty) {
                    actionSlot = ClickAction(8, listState, sizeState)
                    composer4.updateRememberedValue(actionSlot)
                }
                val onAction = actionSlot as () -> Any?
                val densityChanged = composer4.changed(density)
                var callbackSlot = composer4.rememberedValue()
                if (densityChanged || callbackSlot === empty) {
                    callbackSlot = SizeCallback(density, sizeState, 1)
                    composer4.updateRememberedValue(callbackSlot)
                }
                val onSize = callbackSlot as (Any?) -> Any?
                val spec = ListDefaults.spec
                // Both remembered lambdas are combined into one DualCallbackLambda, which wraps
                // the incoming modifier.
                val modifierD2 = Modifiers.wrap(modifier, DualCallbackLambda(6, onAction, onSize))
                composer4.end(false)
                return modifierD2
            }
            5 -> {
                val scope = p1 as MeasureScope
                // The child is measured with the incoming constraints unchanged, and the layout
                // takes its exact size.
                val placeable = (p2 as Measurable).measure((p3 as Constraints).value)
                val width = placeable.width
                val height = placeable.height
                val boxScope = this.target as BoxScopeInstance?
                return scope.layout(width, height, emptyMap(), ClickHandler(1, placeable, boxScope))
            }
            6 -> {
                val change = p2 as DragState
                val pointerEventLambda = this.target as PointerEventLambda
                // Only the change's position is used; it is forwarded to the target's tracker,
                // while p1 and p3 are ignored.
                val position = change.position
                pointerEventLambda.tracker.update(position)
                return Unit
            }
            7 -> {
                val composer5 = p2 as Composer
                val fillModifier = androidx.compose.foundation.layout.b_2.a.b()
                composer5.startReplaceGroup(257530490)
                var sourceSlot = composer5.rememberedValue()
                // The source is remembered with no key, so it is created only when its slot is
                // empty and then reused.
                if (sourceSlot === empty) {
                    sourceSlot = InteractionSource()
                    composer5.updateRememberedValue(sourceSlot)
                }
                val interactionSource = sourceSlot as InteractionSource
                // The remember group is closed before the spacer is emitted, so the spacer sits
                // outside it.
                composer5.end(false)
                // The target, which may be null, is passed as the click action. The scrim modifier
                // is applied only when the API level is below 31.
                Spacers.spacer(
                    ConditionalModifiers.applyIf(
                        androidx.compose.foundation.a_2.d(fillModifier, interactionSource, null, false, null, this.target as (() -> Any?)?, 28),
                        Build.VERSION.SDK_INT < 31,
                        WidgetDefaults.scrim
                    ),
                    composer5,
                    0
                )
                return Unit
            }
            8 -> {
                val composer6 = p2 as Composer
                composer6.startReplaceGroup(465545146)
                val sharePlusHandler = this.target as SharePlusHandler
                // The dismiss lambda is rebuilt only when the handler compares unequal to the last
                // one or its slot is empty.
                val handlerChanged = composer6.changed(sharePlusHandler)
                var dismissSlot = composer6.rememberedValue()
                if (handlerChanged || dismissSlot === empty) {
                    dismissSlot = Animation2(sharePlusHandler, 1)
                    composer6.updateRememberedValue(dismissSlot)
                }
                val onDismiss = dismissSlot as () -> Any?
                composer6.end(false)
                // The divider is emitted before the content group opens.
                Divider.show(false, onDismiss, composer6, 0)
                // The content is keyed by the current value of the second state, so a new key
                // gives it a fresh group instead of reusing the old one's state. The third state's
                // value must be a two-argument lambda, and it is called with the composer and 0.
                composer6.startMovableGroup(465555220, (sharePlusHandler.second as SnapshotMutableState).value)
                ((sharePlusHandler.third as SnapshotMutableState).value as (Any?, Any?) -> Any?).invoke(composer6, 0)
                // Closes the movable group; the replace group was already closed above.
                composer6.end(false)
                return Unit
            }
            9 -> {
                val composer7 = p2 as Composer
                composer7.startReplaceGroup(-1608161351)
                val callback = this.target as ((Any?) -> Any?)?
                val callbackChanged = composer7.changed(callback)
                var modifierSlot = composer7.rememberedValue()
                // The CallbackModifier is rebuilt when the callback compares unequal to the
                // previous one, and a null callback is passed through as is.
                if (callbackChanged || modifierSlot === empty) {
                    modifierSlot = CallbackModifier(callback)
                    composer7.updateRememberedValue(modifierSlot)
                }
                val callbackModifier = modifierSlot as CallbackModifier
                composer7.end(false)
                return callbackModifier
            }
            else -> {
                // Every variant not matched above lands here. It returns a ListItemAdapter
                // remembered against the possibly null ListDismiss target.
                val composer8 = p2 as Composer
                composer8.startReplaceGroup(-1415685722)
                val listDismiss = this.target as ListDismiss?
                val dismissChanged = composer8.changed(listDismiss)
                var adapterSlot = composer8.rememberedValue()
                // The adapter is rebuilt when the dismiss target changes by equality or its slot
                // is still empty.
                if (dismissChanged || adapterSlot === empty) {
                    adapterSlot = ListItemAdapter(listDismiss)
                    composer8.updateRememberedValue(adapterSlot)
                }
                val listItemAdapter = adapterSlot as ListItemAdapter
                composer8.end(false)
                return listItemAdapter
            }
        }
    }
}
