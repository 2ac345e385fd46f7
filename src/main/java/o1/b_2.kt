/*
 * An abstract base type declares a set of hooks for subclasses, and its companion object holds a
 * broad mix of static helpers. The helpers cover a cached vector icon, float pairs packed into a
 * Long, byte-prefix tests, conversions to JSON and IME text, Json builder validation, paywall
 * asset collection, window size classes, stream copying and picking a store billing client. The
 * composable helpers draw a legacy paywall footer. c resolves default arguments, opens a column
 * and calls d. d lays out one row in which b draws each link button and h draws the separator
 * between two buttons. Each composable follows the same composer protocol: it opens a group,
 * computes dirty bits from changed, emits a layout node or skips, and finally registers a restart
 * lambda that re-invokes it with the same arguments.
 */
package o1

import android.app.Application
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.InputFilter
import android.view.View
import android.view.inputmethod.ExtractedText
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.VerticalAlignElement
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Node
import androidx.compose.runtime.RestartScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.text.input.TextFieldValue
import b2.i_2
import paywall.ui.internal.AndroidCompositionLocals
import app.billing2.LegacyFooterRowRestart
import com.apps4av.avaremp.beta.R
import app.paywall2.d1_2
import j1.h0_2
import j1.o0_2
import j1.q_2
import j2.m_2
import java.io.Closeable
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.Serializable
import java.net.URL
import kotlin.reflect.KFunction
import m.DiagnosticsTracker
import app.dispatch2.t1_2
import m2.n0_2
import me.x_2
import nd.j2_2
import od.c2_2
import od.z0_2
import org.json.JSONObject
import p1.e_2
import p1.f
import p1.k_2
import p1.n_2
import p1.o_2
import p1.v_2
import rd.TrackedInteraction
import analytics.ButtonType
import va.s0_2
import app.paywall5.LinkClickAction
import z.r0_2
import z.u_2
import z.v0_2
import z.x0_2
import zd.f0_2
import amazon.billing.AmazonBilling
import logging.LogUtils
import playbilling.PlayStoreClient
import purchases.Offering
import purchases.Store
import store.StoreClient
import xb.StateProvider
import app.template.TemplateVariant
import components.Background
import components.ButtonComponent
import components.CarouselComponent
import components.CountdownComponent
import components.HeaderComponent
import components.IconComponent
import components.ImageComponent
import components.ImageUrls
import components.PackageComponent
import components.PaywallComponent
import components.PaywallComponentsData
import components.PurchaseButtonComponent
import components.StackComponent
import components.StickyFooterComponent
import components.Tab
import components.TabControlButtonComponent
import components.TabControlComponent
import components.TabsComponent
import components.TabsControl
import components.TextComponent
import components.ThemeImageUrls
import components.TimelineComponent
import components.TimelineItem
import components.VideoComponent
import components.WebViewComponent
import nf.Failure
import nf.Outcome
import nf.Success
import overrides.PresentedOverride
import styles.BorderSpec
import styles.ColorStyles
import styles.ShadowStyles
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Alignment

/**
 * Subclasses supply the abstract operations; j, t and the three GATT callbacks I, J and K have
 * defaults, so a subclass overrides only the ones it needs.
 */
abstract class b_2 {
    abstract fun R()
    abstract fun D(): va.y_2
    abstract fun C(): va.v_2
    abstract fun S()
    abstract fun w(): va.a_2
    abstract fun E(): va.z_2
    abstract fun F(): s0_2
    /**
     * Subclasses that do not override this report true.
     */
    open fun j(): Boolean {
        return true
    }
    abstract fun H(): Boolean
    abstract fun z(config: ra.User): va.f
    abstract fun x(config: ra.User): va.b_2
    /**
     * Does nothing unless overridden.
     */
    open fun t() {}
    abstract fun O(enabled: Boolean)
    abstract fun y(filters: Array<InputFilter>): Array<InputFilter>
    abstract fun B(config: ra.User, target: va.f): va.u_2
    abstract fun o(service: BluetoothGattService): Boolean
    abstract fun M(name: String, callback: cb.Supplier): Any
    /**
     * The Bluetooth GATT hooks I, J and K are empty by default, so an ignored callback costs
     * nothing.
     */
    open fun I(
        characteristic: BluetoothGattCharacteristic,
    ) {}
    open fun J(characteristic: BluetoothGattCharacteristic, status: Int) {}
    open fun K(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int) {}
    abstract fun N(tag: String, task: Runnable)
    abstract fun P(enabled: Boolean)

    companion object {
        // Cached "AutoMirrored.Filled.KeyboardArrowRight" vector
        @JvmField
        var a: f? = null

        const val b: Int = 0

        // Builds the keyboard arrow right vector once and caches it
        @JvmStatic
        fun A(): f {
            val cached = a
            if (cached != null) {
                return cached
            }
            val builder = e_2("AutoMirrored.Filled.KeyboardArrowRight", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96)
            val fill = o0_2(q_2.b)
            val pathNodes = arrayListOf(
                o_2(8.59f, 16.59f),
                n_2(13.17f, 12.0f),
                n_2(8.59f, 7.41f),
                n_2(10.0f, 6.0f),
                v_2(6.0f, 6.0f),
                v_2(-6.0f, 6.0f),
                v_2(-1.41f, -1.41f),
                k_2.c
            )
            // The path is added with the fill before b() is called, because b() turns the
            // builder's accumulated state into the finished icon.
            e_2.a(builder, pathNodes, fill)
            val icon = builder.b()
            // Storing the icon makes every later call return this same instance instead of
            // building a new one.
            a = icon
            return icon
        }

        // Each override's b is passed to block and all resulting URIs are merged into one
        // LinkedHashSet, so insertion order is kept and a URI returned for two overrides appears
        // once; a null list gives an empty set.
        @JvmStatic
        fun G(list: List<PresentedOverride>?, block: (Any?) -> Set<Uri>): Set<Uri> = list?.flatMapTo(LinkedHashSet<Uri>()) { item ->
                block(item.b)
            } ?: emptySet()

        // Each edge is rounded to the nearest integer with Math.round, which rounds halves upward:
        // 1.5 becomes 2 and -1.5 becomes -1. A rect from (0.4, 2.5) to (9.6, 7.49) therefore
        // becomes (0, 3, 10, 7).
        @JvmStatic
        fun L(rect: Rect): z2.k_2 {
            val left = Math.round(rect.a)
            val top = Math.round(rect.b)
            val right = Math.round(rect.c)
            val bottom = Math.round(rect.d)
            return z2.k_2(left, top, right, bottom)
        }

        // Shrinks both packed dimensions of the size by the padding, never below zero
        @JvmStatic
        fun Q(paddingPx: Float, size: Long): Long {
            // The high 32 bits hold the first float and the low 32 bits hold the second. With
            // padding 4, a size of (10f, 3f) becomes (6f, 0f), because 3 - 4 is clamped to zero.
            val n = java.lang.Float.intBitsToFloat((size shr 32).toInt()) - paddingPx
            val minN = Math.max(0.0f, n)
            val n2 = java.lang.Float.intBitsToFloat((size and 0xFFFFFFFFL).toInt()) - paddingPx
            val minN2 = Math.max(0.0f, n2)
            // The low word is masked to 32 bits before the OR so that its int bits cannot
            // sign-extend over the high float.
            val floatBits: Int = java.lang.Float.floatToRawIntBits(minN2)
            return java.lang.Float.floatToRawIntBits(minN).toLong() shl 32 or (floatBits.toLong() and 0xFFFFFFFFL)
        }

        // Returns true when array2 is a prefix of array. For example [1,2,3] with [1,2] is true,
        // and [1,2] with [1,3] fails at index 1.
        @JvmStatic
        fun T(array: ByteArray, array2: ByteArray?): Boolean {
            // A null or longer candidate can never be a prefix, and an empty one always is, so the
            // loop only runs for a non-empty array2 that fits inside array.
            if (array2 == null || array.size < array2.size) return false
            val indices = array2.indices
            if (indices.isEmpty()) {
                return true
            }
            var i = 0
            while (true) {
                val index = i
                if (array[index] != array2[index]) {
                    return false
                }
                i = index + 1
                if (i !in indices) {
                    return true
                }
            }
        }

        @JvmStatic
        fun U(source: TrackedInteraction?): rd.SentInteraction {
            // A missing interaction still produces a SentInteraction, with all nineteen fields
            // null.
            if (source == null) {
                return rd.SentInteraction(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null)
            }
            // The enum is sent as a name, not an ordinal: the ordinal indexes the element names of
            // the ButtonType serializer's descriptor, the same descriptor lookup e uses with
            // g(index).
            val name = ButtonType.serializer().e().g(source.a.ordinal)
            return rd.SentInteraction(
                name, source.b, source.c, source.d, source.e, source.f, source.g, source.h, source.i, source.j,
                source.k, source.l, source.m, source.n, source.o, source.p, source.q, source.r, source.s
            )
        }

        // Resolves the name, and the condition and the properties when they are present, against
        // the alias map. It returns a Failure with every collected error, or a Success wrapping
        // qe.x_2 built from the resolved parts, with context.b passed through unchanged.
        @JvmStatic
        fun V(context: j2_2, aliases: Map<String, *>): Outcome<Any?, Any?> {
            // All three parts are resolved before any error is checked, so a single call reports
            // the failures of every part together rather than stopping at the first.
            val nameResult = x_2.k(context.a, aliases)
            val condition: BorderSpec? = context.c
            val conditionResult = ke.b_2.Z(if (condition != null) x_2.h(condition, aliases) else null)
            val properties: ShadowStyles? = context.d
            val propertiesResult = ke.b_2.Z(if (properties != null) x_2.m(properties, aliases) else null)
            val unit = Unit
            // The three trailing Success(Unit) entries are fixed successes, so only the name,
            // condition and properties results can contribute errors.
            val errors = d1_2.k(
                arrayOf<Outcome<Any?, Any?>>(nameResult, conditionResult, propertiesResult, Success<Any?>(unit), Success<Any?>(unit), Success<Any?>(unit))
            )
            // d1_2.k returns null when none of the six outcomes carries an error, which is the
            // only route to the Success below.
            if (errors != null) {
                return Failure<Any?>(errors)
            }
            // These casts assume each result is a Success once no errors were collected.
            val name = (nameResult as Success<Any?>).a
            val resolvedCondition = (conditionResult as Success<Any?>).a
            val resolvedProperties = (propertiesResult as Success<Any?>).a as ShadowStyles?
            return Success<Any?>(qe.x_2(name as ColorStyles, context.b, resolvedCondition as BorderSpec?, resolvedProperties))
        }

        // Presents the whole field value as ExtractedText for an input method; the selection
        // bounds come from n0_2.e and n0_2.d applied to value.b.
        @JvmStatic
        fun W(value: TextFieldValue): ExtractedText {
            val obj = ExtractedText()
            val text = value.a.b
            obj.text = text
            obj.startOffset = 0
            obj.partialEndOffset = text.length
            // A partialStartOffset of -1 tells the input method that the text holds the full
            // content rather than a changed range, which is why partialEndOffset is set to the
            // full length.
            obj.partialStartOffset = -1
            val selection = value.b
            obj.selectionStart = n0_2.e(selection)
            obj.selectionEnd = n0_2.d(selection)
            // Flag 1 is ExtractedText.FLAG_SINGLE_LINE, so it is set only when the text has no
            // newline; "ab" gets 1 and "a\nb" gets 0.
            obj.flags = if (!value.a.b.contains('\n')) 1 else 0
            return obj
        }

        // Produces {"attributes": {outerKey: {innerKey: {key, value, set_time, is_synced}}}},
        // keeping the two-level grouping of the input map.
        @JvmStatic
        fun X(map: Map<String, Map<String, xd.a_2>>): JSONObject {
            val obj = JSONObject()
            for ((key, value) in map) {
                val obj2 = JSONObject()
                for ((key2, attribute) in value) {
                    val obj3 = JSONObject()
                    obj3.put("key", attribute.a.a)
                    // A null value is stored as JSONObject.NULL because org.json's put with a null
                    // value removes the key; this way "value" is always present.
                    attribute.b?.let { obj3.put("value", it) } ?: obj3.put("value", JSONObject.NULL)
                    // set_time takes the time property of attribute.d, and is_synced copies
                    // attribute.e.
                    obj3.put("set_time", attribute.d.time)
                    obj3.put("is_synced", attribute.e)
                    obj2.put(key2, obj3)
                }
                obj.put(key, obj2)
            }
            // The outer map is wrapped under a single "attributes" key, and an empty input map
            // still yields {"attributes":{}}.
            val obj4 = JSONObject()
            obj4.put("attributes", obj)
            return obj4
        }

        // Wraps the image in an a_2 sized to the bitmap and sets the new object's g to n.
        @JvmStatic
        fun a(imageBitmap: ImageBitmap, n: Int): a_2 {
            val bitmap: Bitmap = imageBitmap.a
            // Width goes in the high 32 bits and height in the low 32, so a 100x50 bitmap packs to
            // (100 shl 32) or 50.
            val size = (bitmap.width.toLong() shl 32) or (bitmap.height.toLong() and 0xFFFFFFFFL)
            val painter = a_2(imageBitmap, size)
            painter.g = n
            return painter
        }

        // Draws one footer link button, weighted inside the row, whose label comes from textIds
        // and whose click runs onClick. Parameter slots in changed and dirty are, from bit 1
        // upward in three-bit groups: row scope, color, modifier, textIds and onClick.
        @JvmStatic
        fun b(color: Long, modifier: Modifier?, textIds: IntArray, onClick: () -> Unit, composer: Composer, changed: Int) {
            composer.a0(-806477784)
            val rowScope = x0_2.a
            var dirty: Int
            // For each slot the caller left undecided, the composer is asked whether the argument
            // changed: 4, 32, 256 or 16384 mean changed, and 2, 16, 128 or 8192 mean unchanged.
            if ((changed and 6) == 0) {
                dirty = (if (composer.f(rowScope)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.e(color)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.f(modifier)) 256 else 128)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.h(onClick)) 16384 else 8192)
            }
            // The array slot is decided element by element inside its own group: any id the
            // composer reports as changed sets 2048 for the whole array.
            composer.W(2067025279, textIds.size)
            for (id in textIds) {
                dirty = dirty or (if (composer.d(id)) 2048 else 0)
            }
            composer.q(false)
            // When no id was reported changed, the slot is marked unchanged with 0x400; an array
            // [a, b] whose two ids are both unchanged ends up with 0x400.
            if ((dirty and 0x1c00) == 0) {
                dirty = dirty or 0x400
            }
            // The mask takes bit 0 (forced recomposition) and the lowest bit of every slot. It
            // equals 9362 only when nothing is forced and every argument counted as unchanged or
            // static, and only then, if composer.B() also agrees, is the body skipped.
            if ((dirty and 0x2493) == 9362 && composer.B()) {
                composer.S()
            } else {
                // The first id is read unconditionally, so an empty array must fail here rather
                // than with an index error.
                if (textIds.isEmpty()) {
                    throw NoSuchElementException("Array is empty.")
                }
                // Only the first id's string is resolved here, and it feeds the cached semantics
                // block below; the content lambda receives the whole textIds array.
                val stringResource0 = j8.f.N(textIds[0], composer)
                // The row scope gives the button a weight of 1, so buttons share the row width
                // equally with the 0.5-weight separators from h.
                val weighted = rowScope.a(c1.o_2.a, 1.0f)
                val verticalAlignment: Alignment.Vertical = c1.d_2.k
                val columnModifier = weighted.l(VerticalAlignElement(verticalAlignment))
                val measurePolicy: z.v_2 = u_2.a(z.l_2.c, c1.d_2.m, composer, 0)
                val compositeKeyHash = composer.T.hashCode()
                val localMap: Map<CompositionLocal<*>, Any?> = composer.l()
                val materialized = c1.a_2.c(columnModifier, composer)
                val nodeFactory: () -> Node = i_2.b
                // Starts the layout node. A new node is created only while the composer is
                // inserting, and otherwise the existing one is reused; then the measure policy,
                // the composition locals and the modifier are written into it.
                composer.c0()
                if (composer.S) {
                    composer.k(nodeFactory)
                } else {
                    composer.m0()
                }
                q0.z_2.z(measurePolicy, i_2.f, composer)
                q0.z_2.z(localMap, i_2.e, composer)
                val setCompositeKeyHash: Node.(Int) -> Unit = i_2.i
                // The composite key hash is written when the node is new or when the hash stored
                // in the slot differs, which avoids redundant writes on ordinary recompositions.
                if (composer.S || composer.M() != compositeKeyHash) {
                    q0.a_2.q(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                q0.z_2.z(materialized, i_2.c, composer)
                composer.Y(814498096)
                // A slot value of exactly 16384 means the composer reported onClick as changed, so
                // the remembered function reference must be rebuilt to point at the new lambda.
                val onClickChanged = (dirty and 0xe000) == 16384
                var cachedReference = composer.M()
                val empty: Composer.Empty = q0.l_2.a
                if (onClickChanged || cachedReference === empty) {
                    // Wraps onClick's invoke as a function reference; it is stored in the slot
                    // table so that later recompositions with the same onClick reuse the same
                    // object.
                    val reference = paywall.ui.internal.ReceiverFunctionLambda(0, onClick, Function0::class.java, "invoke", "invoke()Ljava/lang/Object;", 0, 4)
                    composer.j0(reference)
                    cachedReference = reference
                }
                val clickFunction = cachedReference as KFunction<*>
                composer.q(false)
                val padding = 4f
                val contentPadding = r0_2(padding, padding, padding, padding)
                val horizontalAlignment: Alignment.Horizontal = c1.d_2.n
                val element = HorizontalAlignElement(horizontalAlignment)
                composer.Y(814504399)
                val textChanged = composer.f(stringResource0)
                var cachedSemantics = composer.M()
                // The semantics block depends only on the label string, so it is rebuilt just when
                // that string changes or when nothing is remembered yet.
                if (textChanged || cachedSemantics === empty) {
                    cachedSemantics = j2.n_2(stringResource0, 6)
                    composer.j0(cachedSemantics)
                }
                @Suppress("UNCHECKED_CAST")
                val semantics = cachedSemantics as (Any?) -> Unit
                composer.q(false)
                val clickableModifier = m_2.a(element, true, semantics)
                @Suppress("UNCHECKED_CAST")
                t1_2.g(
                    clickFunction as () -> Unit,
                    clickableModifier,
                    false,
                    null,
                    null,
                    contentPadding,
                    y0.i_2.d(365963733, app.paywall5.SemanticsButtonContent(textIds, modifier ?: c1.o_2.a, color), composer),
                    composer,
                    817889280,
                    380
                )
                composer.q(true)
            }
            // The restart lambda captures the original changed value so that a later recomposition
            // of this scope calls b again with identical arguments.
            val scope: RestartScope? = composer.s()
            if (scope != null) {
                scope.d = jf.LegacyFooterLinkButtonRestart(color, modifier, textIds, onClick, changed)
            }
        }

        // Entry point for the legacy footer. Bits in defaults mark arguments the caller omitted: 4
        // for modifier, 8 for colors and 0x10 for onAllPlansClick. It resolves those defaults,
        // emits a column and delegates the row to d.
        @JvmStatic
        fun c(
            templateConfiguration: app.template.TemplateConfiguration,
            viewModel: app.paywall.PaywallViewModel,
            modifier: Modifier?,
            colors: app.template.TemplateColors?,
            onAllPlansClick: (() -> Unit)?,
            composer: Composer,
            changed: Int,
            defaults: Int,
        ) {
            composer.a0(-1570484492)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.f(templateConfiguration)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.f(viewModel)) 32 else 16)
            }
            // An omitted modifier is treated as static (0x180), so it never counts as changed.
            val modifierDefault = defaults and 4
            if (modifierDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.f(modifier)) 256 else 128)
            }
            var resolvedColors: app.template.TemplateColors? = colors
            if ((changed and 0xc00) == 0) {
                // Colors count as changed only when they were actually passed and the composer
                // reports a difference; an omitted value is marked unchanged, because its default
                // is computed later.
                dirty = dirty or (if ((defaults and 8) == 0 && composer.f(colors)) 2048 else 1024)
            }
            val onClickDefault = defaults and 0x10
            var resolvedOnClick: (() -> Unit)? = onAllPlansClick
            if (onClickDefault != 0) {
                dirty = dirty or 0x6000
            } else if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.h(onAllPlansClick)) 16384 else 8192)
            }
            val resolvedModifier: Modifier?
            if ((dirty and 0x2493) == 9362 && composer.B()) {
                composer.S()
                resolvedModifier = modifier
            } else {
                composer.U()
                val companion = c1.o_2.a
                // When the call was forced with bit 0 and composer.z() is false, the
                // default-computing block is skipped, the passed values are kept, and any dirty
                // state for defaulted colors is cleared.
                if ((changed and 1) != 0 && !composer.z()) {
                    composer.S()
                    if ((defaults and 8) != 0) {
                        dirty = dirty and 0x1c00.inv()
                    }
                    resolvedModifier = modifier
                } else {
                    // On the normal path an omitted modifier becomes the empty Modifier companion,
                    // omitted colors come from templateConfiguration.a, and an omitted
                    // onAllPlansClick becomes null.
                    resolvedModifier = if (modifierDefault != 0) companion else modifier
                    if ((defaults and 8) != 0) {
                        resolvedColors = templateConfiguration.a(composer)
                        dirty = dirty and 0x1c00.inv()
                    }
                    if (onClickDefault != 0) {
                        resolvedOnClick = null
                    }
                }
                composer.r()
                val measurePolicy: z.v_2 = u_2.a(z.l_2.c, c1.d_2.m, composer, 0)
                val compositeKeyHash = composer.T.hashCode()
                val localMap: Map<CompositionLocal<*>, Any?> = composer.l()
                val materialized = c1.a_2.c(companion, composer)
                val nodeFactory: () -> Node = i_2.b
                composer.c0()
                if (composer.S) {
                    composer.k(nodeFactory)
                } else {
                    composer.m0()
                }
                q0.z_2.z(measurePolicy, i_2.f, composer)
                q0.z_2.z(localMap, i_2.e, composer)
                val setCompositeKeyHash: Node.(Int) -> Unit = i_2.i
                if (composer.S || composer.M() != compositeKeyHash) {
                    q0.a_2.q(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                q0.z_2.z(materialized, i_2.c, composer)
                val mode: TemplateVariant = templateConfiguration.b
                val configuration: app.config.PaywallConfiguration = templateConfiguration.d
                // Moves each dirty slot to its position in d. Colors move from 0x1c00 to 0x380,
                // viewModel from 0x70 to 0x1c00, modifier from 0x380 to 0xe000, and
                // onAllPlansClick from 0xe000 to 0x70000. Mode and configuration get no bits, so d
                // checks them itself.
                val shifted = dirty shl 6
                d(
                    mode,
                    configuration,
                    resolvedColors,
                    viewModel,
                    resolvedModifier,
                    resolvedOnClick,
                    composer,
                    ((dirty shr 3) and 0x380) or (shifted and 0x1c00) or (shifted and 0xe000) or ((dirty shl 3) and 0x70000)
                )
                oc.h_2.L(0, composer)
                composer.q(true)
            }
            val scope: RestartScope? = composer.s()
            if (scope != null) {
                scope.d = ce.LegacyFooterRestart(templateConfiguration, viewModel, resolvedModifier, resolvedColors, resolvedOnClick, changed, defaults)
            }
        }

        // Lays out one row, which holds an all-plans button in condensed mode when onAllPlansClick
        // is given, then restore, terms and privacy buttons as the configuration enables them. A
        // separator from h goes between consecutive buttons.
        @JvmStatic
        fun d(
            mode: TemplateVariant,
            configuration: app.config.PaywallConfiguration,
            colors: app.template.TemplateColors?,
            viewModel: app.paywall.PaywallViewModel,
            modifier: Modifier?,
            onAllPlansClick: (() -> Unit)?,
            composer: Composer,
            changed: Int,
        ) {
            composer.a0(603087565)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.f(mode)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.h(configuration)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.f(colors)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.f(viewModel)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.f(modifier)) 16384 else 8192)
            }
            if ((changed and 0x30000) == 0) {
                dirty = dirty or (if (composer.h(onAllPlansClick)) 131072 else 65536)
            }
            if ((dirty and 0x12493) == 74898 && composer.B()) {
                composer.S()
            } else {
                // The Context comes from the View in a composition local; the link actions need it
                // and include it in their cache keys.
                val context: Context = (composer.j(AndroidCompositionLocals.f) as View).context
                // The all-plans button appears only in FOOTER_CONDENSED mode with a non-null
                // onAllPlansClick; in any other mode the callback is ignored.
                val condensed = mode == TemplateVariant.FOOTER_CONDENSED && onAllPlansClick != null
                // Extra bottom padding of twice f0_2.b applies only when the row ends up with no
                // buttons at all. Default mode with restore off and no terms or privacy URL gets
                // it, while condensed mode with a callback, or any enabled link, gets 0.
                val bottomPadding = if (!condensed && !configuration.g && configuration.h == null && configuration.i == null) {
                    f0_2.b * 2
                } else {
                    0f
                }
                val horizontalPadding = f0_2.a
                // The row fills the full width, with f0_2.a on both horizontal sides, no top
                // padding and the bottom padding chosen above.
                val rowModifier = androidx.compose.foundation.layout.a_2.m(
                    androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.layout.d_2.b(c1.o_2.a, 1.0f), 1),
                    horizontalPadding,
                    0.0f,
                    horizontalPadding,
                    bottomPadding,
                    2
                )
                val measurePolicy: z.w0_2 = v0_2.a(z.l_2.e, c1.d_2.k, composer, 54)
                val compositeKeyHash = composer.T.hashCode()
                val localMap: Map<CompositionLocal<*>, Any?> = composer.l()
                val materialized = c1.a_2.c(rowModifier, composer)
                val nodeFactory: () -> Node = i_2.b
                composer.c0()
                if (composer.S) {
                    composer.k(nodeFactory)
                } else {
                    composer.m0()
                }
                q0.z_2.z(measurePolicy, i_2.f, composer)
                q0.z_2.z(localMap, i_2.e, composer)
                val setCompositeKeyHash: Node.(Int) -> Unit = i_2.i
                if (composer.S || composer.M() != compositeKeyHash) {
                    q0.a_2.q(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                q0.z_2.z(materialized, i_2.c, composer)
                // colors must be non-null here, or this line throws; c guarantees that by filling
                // omitted colors from the template configuration.
                val color = colors!!.b
                composer.Y(-1108024003)
                val empty: Composer.Empty = q0.l_2.a
                // Each optional button sits in its own group, keyed by the constant passed to Y,
                // and the group is closed even when the branch is not taken, so the slot layout of
                // later buttons stays stable.
                if (condensed && onAllPlansClick != null) {
                    val allPlansIds = intArrayOf(R.string.all_plans)
                    composer.Y(-1108017445)
                    // The cached action is rebuilt when viewModel (slot value 2048) or
                    // onAllPlansClick (slot value 131072) was reported as changed.
                    val invalid = ((dirty and 0x1c00) == 2048) or ((dirty and 0x70000) == 131072)
                    var cached = composer.M()
                    if (invalid || cached === empty) {
                        cached = purchases.internal.ActionTask(4, viewModel, onAllPlansClick)
                        composer.j0(cached)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val action = cached as () -> Unit
                    composer.q(false)
                    // The changed argument marks b's row-scope slot as static (6) and moves the
                    // modifier slot from 0xe000 down to b's 0x380; b checks color, ids and onClick
                    // itself.
                    b(color, modifier, allPlansIds, action, composer, 6 or ((dirty shr 6) and 0x380))
                    // Adds a spacer between footer items if we have more than one element
                    if (configuration.g || configuration.h != null || configuration.i != null) {
                        h(color, composer, 6)
                    }
                }
                composer.q(false)
                composer.Y(-1107995562)
                val restoreEnabled = configuration.g
                val termsUrl: URL? = configuration.h
                val privacyUrl: URL? = configuration.i
                if (restoreEnabled) {
                    // Two string ids are passed. b resolves only the first for semantics, and the
                    // content lambda receives both.
                    val restoreIds = intArrayOf(R.string.restore_purchases, R.string.restore)
                    composer.Y(-1107988438)
                    // The restore action depends only on viewModel, so only that slot invalidates
                    // it.
                    val invalid = (dirty and 0x1c00) == 2048
                    var cached = composer.M()
                    if (invalid || cached === empty) {
                        cached = app.paywall5.RestoreClickAction(viewModel, 0)
                        composer.j0(cached)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val action = cached as () -> Unit
                    composer.q(false)
                    b(color, modifier, restoreIds, action, composer, ((dirty shr 6) and 0x380) or 6)
                    // Adds a spacer between footer items if we have more than one element
                    if (termsUrl != null || privacyUrl != null) {
                        h(color, composer, 6)
                    }
                }
                composer.q(false)
                composer.Y(-1107969259)
                if (termsUrl != null) {
                    val termsIds = intArrayOf(R.string.terms_and_conditions, R.string.terms)
                    composer.Y(-546661383)
                    // A link action is rebuilt when its URL, the viewModel or the Context changes,
                    // because it captures all three.
                    val invalid = composer.h(termsUrl) or ((dirty and 0x1c00) == 2048) or composer.h(context)
                    var cached = composer.M()
                    if (invalid || cached === empty) {
                        cached = LinkClickAction(termsUrl, viewModel, context, 0)
                        composer.j0(cached)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val action = cached as () -> Unit
                    composer.q(false)
                    b(color, modifier, termsIds, action, composer, ((dirty shr 6) and 0x380) or 6)
                    // The separator is wrapped in its own group, so its presence or absence does
                    // not shift the slots around it.
                    composer.Y(-1107948375)
                    // Adds a spacer between footer items if we have more than one element
                    if (privacyUrl != null) {
                        h(color, composer, 6)
                    }
                    composer.q(false)
                }
                composer.q(false)
                composer.Y(-1107943312)
                if (privacyUrl != null) {
                    val privacyIds = intArrayOf(R.string.privacy_policy, R.string.privacy)
                    composer.Y(-546635452)
                    val invalid = composer.h(privacyUrl) or ((dirty and 0x1c00) == 2048) or composer.h(context)
                    var cached = composer.M()
                    if (invalid || cached === empty) {
                        cached = LinkClickAction(privacyUrl, viewModel, context, 1)
                        composer.j0(cached)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val action = cached as () -> Unit
                    composer.q(false)
                    b(color, modifier, privacyIds, action, composer, 6 or ((dirty shr 6) and 0x380))
                }
                composer.q(false)
                composer.q(true)
            }
            // The restart lambda re-invokes d with the original arguments and changed bits.
            val scope: RestartScope? = composer.s()
            if (scope != null) {
                scope.d = LegacyFooterRowRestart(mode, configuration, colors, viewModel, modifier, onAllPlansClick, changed)
            }
        }

        // Builds a Json instance from the default one and validates its serializers module
        @JvmStatic
        fun e(builderAction: (qj.i_2) -> Unit): qj.r_2 {
            // Settings are first copied from the default Json into the builder; after
            // builderAction runs, the configuration is assembled from builder.a, builder.b and
            // builder.c plus the indent, flag and discriminator mode captured from the default.
            val from = qj.c_2.d
            val builder = qj.i_2()
            val defaultConfiguration: q0.t1_2 = from.a
            builder.a = defaultConfiguration.c
            builder.b = defaultConfiguration.b
            val prettyPrintIndent = defaultConfiguration.e as String?
            builder.c = defaultConfiguration.f as String?
            val discriminatorMode = defaultConfiguration.g as qj.a_2?
            val defaultFlag = defaultConfiguration.d
            builder.d = from.b
            // builderAction can change the builder's fields a, b, c and d, and the indent check
            // and the module validation below read the result.
            builderAction(builder)
            if (prettyPrintIndent != "    ") {
                throw IllegalArgumentException("Indent should not be specified when default printing mode is used")
            }
            val firstFlag = builder.b
            val secondFlag = builder.a
            val classDiscriminator = builder.c
            val configuration = q0.t1_2(firstFlag, secondFlag, prettyPrintIndent, classDiscriminator, defaultFlag, discriminatorMode)
            val module: ad.c_2 = builder.d
            val json = qj.r_2(configuration, module)
            // Validation runs only when the module differs from sj.e_2.a; any failing entry
            // throws, and no Json is returned.
            if (module != sj.e_2.a) {
                for ((_, provider) in module.b as Map<*, *>) {
                    // An sj.a_2 entry throws NullPointerException, and anything that is not an
                    // sj.b_2 throws NoWhenBranchMatchedException.
                    if (provider is sj.a_2) {
                        throw NullPointerException()
                    }
                    if (provider !is sj.b_2) {
                        throw NoWhenBranchMatchedException()
                    }
                }
                // Every registered polymorphic subclass serializer is checked through its
                // descriptor's kind before the Json is handed out, so a bad registration fails
                // here rather than while encoding.
                for ((_, subclasses) in module.c as Map<*, *>) {
                    for ((subclass, serializer) in subclasses as Map<*, *>) {
                        val descriptor: nj.f = (serializer as lj.a_2).e()
                        val kind: nj.k_2 = descriptor.e()
                        // As the message states, kinds nj.c_2 and nj.i_2.c are not concrete and
                        // cannot be registered as subclasses.
                        if (kind is nj.c_2 || kind == nj.i_2.c) {
                            val message = "Serializer for " + (subclass as kotlin.jvm.internal.ClassReference).simpleName +
                                " can't be registered as a subclass for polymorphic serialization because its kind " +
                                kind +
                                " is not concrete. To work with multiple hierarchies, register it as a base class."
                            throw IllegalArgumentException(message)
                        }
                        // These kinds cannot carry a class discriminator property, so they are
                        // rejected for polymorphic use.
                        if (kind == nj.l_2.d || kind == nj.l_2.e || kind is nj.e_2 || kind is nj.j) {
                            val message = "Serializer for " + (subclass as kotlin.jvm.internal.ClassReference).simpleName + " of kind " + kind +
                                " cannot be serialized polymorphically with class discriminator."
                            throw IllegalArgumentException(message)
                        }
                        // Every property name is compared with the configured discriminator. If
                        // the discriminator were "type", a subclass with a property named "type"
                        // would throw, because the two keys would collide in the JSON object.
                        val elementsCount = descriptor.f()
                        for (index in 0 until elementsCount) {
                            val elementName = descriptor.g(index)
                            if (elementName == classDiscriminator) {
                                val message = "Polymorphic serializer for " + subclass + " has property '" + elementName +
                                    "' that conflicts with JSON class discriminator. You can either change class discriminator in JsonConfiguration, rename property with @SerialName annotation or fall back to array polymorphism"
                                throw IllegalArgumentException(message)
                            }
                        }
                    }
                }
                // Default providers are only type-checked
                for ((_, provider) in module.d as Map<*, *>) {
                    @Suppress("UNCHECKED_CAST")
                    provider as (Any?) -> Any?
                }
                for ((_, provider) in module.f_3 as Map<*, *>) {
                    @Suppress("UNCHECKED_CAST")
                    provider as (Any?) -> Any?
                }
            }
            return json
        }

        // Packs the value into the high 32 bits, leaving the low bits zero
        @JvmStatic
        fun f(v: Int): Long {
            // f(3) returns 3 shl 32, which is 12884901888; a negative v still lands in the high
            // word, because the shift drops the sign-extended upper bits.
            return v.toLong() shl 32 or (0L and 4294967295L)
        }

        // Emits a full-width box whose content is built from options and visible; the box's
        // alignment is fixed as c1.d_2.a.
        @JvmStatic
        fun g(options: zd.PaywallOptions, visible: Boolean, composer: Composer, changed: Int) {
            val alignment: Alignment = c1.d_2.a
            val contentChanged = 6
            composer.a0(-626652099)
            // The box's fixed alignment counts as unchanged (0x180), so only options and visible
            // decide whether the bits equal 146 and the body may be skipped.
            if ((((if (composer.f(options)) 4 else 2) or changed or (if (composer.g(visible)) 32 else 16) or 0x180) and 0x93) == 146 &&
                composer.B()
            ) {
                composer.S()
            } else {
                // The content lambda is remembered under its own key and captures visible and
                // options, so the box body reads their current values each time it is invoked.
                val content: y0.c_2 = y0.i_2.d(-1974808778, zd.OptionsBoxLambda(visible, options), composer)
                composer.Y(-576046574)
                // Fill the width fully; the d_2.m wrapper is applied with null and 3.
                val boxModifier = androidx.compose.foundation.layout.d_2.m(
                    androidx.compose.foundation.layout.d_2.b(c1.o_2.a, 1.0f),
                    null,
                    3
                )
                val measurePolicy: MeasurePolicy = z.q_2.e(alignment, false)
                val compositeKeyHash = composer.T.hashCode()
                val localMap: Map<CompositionLocal<*>, Any?> = composer.l()
                val materialized = c1.a_2.c(boxModifier, composer)
                val nodeFactory: () -> Node = i_2.b
                composer.c0()
                if (composer.S) {
                    composer.k(nodeFactory)
                } else {
                    composer.m0()
                }
                q0.z_2.z(measurePolicy, i_2.f, composer)
                q0.z_2.z(localMap, i_2.e, composer)
                val setCompositeKeyHash: Node.(Int) -> Unit = i_2.i
                if (composer.S || composer.M() != compositeKeyHash) {
                    q0.a_2.q(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                q0.z_2.z(materialized, i_2.c, composer)
                // The content is invoked inside the box node with changed 6, which marks its
                // single scope slot as static.
                content.invoke(composer, contentChanged)
                // The first call closes the box node and the second closes the group opened with Y
                // above; this order matches the order in which they were opened.
                composer.q(true)
                composer.q(false)
            }
            val scope: RestartScope? = composer.s()
            if (scope != null) {
                scope.d = zd.OptionsBoxLambda(options, visible, changed)
            }
        }

        // Draws the separator between footer buttons: a 0.5-weighted column that holds a small box
        // of size 5, shaped by f0.g_2.a and filled with color.
        @JvmStatic
        fun h(color: Long, composer: Composer, changed: Int) {
            composer.a0(1035469312)
            // The color slot is checked with mask 0x13, so the separator is skipped only when
            // nothing is forced and the color counts as unchanged.
            if ((((if (composer.e(color)) 32 else 16) or changed) and 0x13) == 18 && composer.B()) {
                composer.S()
            } else {
                val companion = c1.o_2.a
                val spacerModifier = androidx.compose.foundation.layout.d_2.n(
                    androidx.compose.foundation.layout.d_2.b(companion, 1.0f),
                    2
                )
                // The weight must be positive. The constant 0.5 passes the check and stays below
                // the Float.MAX_VALUE clamp, so the column gets weight 0.5 with fill set to true.
                val weight = 0.5f
                if (!(weight > 0.0)) {
                    val message = d1_2.h("invalid weight ", weight, "; must be greater than zero")
                    throw IllegalArgumentException(message.toString())
                }
                // Because link buttons carry weight 1, each separator takes half as much of the
                // spare row width as a button.
                val weighted = spacerModifier.l(LayoutWeightElement(if (weight > Float.MAX_VALUE) Float.MAX_VALUE else weight, true))
                val measurePolicy: z.v_2 = u_2.a(z.l_2.c, c1.d_2.m, composer, 0)
                val compositeKeyHash = composer.T.hashCode()
                val localMap: Map<CompositionLocal<*>, Any?> = composer.l()
                val materialized = c1.a_2.c(weighted, composer)
                val nodeFactory: () -> Node = i_2.b
                composer.c0()
                if (composer.S) {
                    composer.k(nodeFactory)
                } else {
                    composer.m0()
                }
                q0.z_2.z(measurePolicy, i_2.f, composer)
                q0.z_2.z(localMap, i_2.e, composer)
                val setCompositeKeyHash: Node.(Int) -> Unit = i_2.i
                if (composer.S || composer.M() != compositeKeyHash) {
                    q0.a_2.q(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                q0.z_2.z(materialized, i_2.c, composer)
                // The inner box is sized to 5 and shaped by f0.g_2.a, and then its background is
                // painted with the footer color.
                z.q_2.a(
                    androidx.compose.foundation.a_2.b(
                        xk.i_2.s(androidx.compose.foundation.layout.d_2.h(companion, 5f), f0.g_2.a),
                        color,
                        h0_2.a
                    ),
                    composer,
                    0
                )
                composer.q(true)
            }
            val scope: RestartScope? = composer.s()
            if (scope != null) {
                scope.d = we.LegacyFooterSeparatorRestart(changed, color)
            }
        }

        // Returns the a of the offering's component config, or null when the offering has no
        // components data, the data failed to deserialize, or it has no config.
        @JvmStatic
        fun i(offering: Offering): c2_2? {
            val componentsData: xb.t0_2? = offering.f
            if (componentsData != null) {
                val result = componentsData.c.a.a
                // A deserialization failure is logged with the offering's identifier and treated
                // as missing data, so only this offering's assets are skipped and no exception
                // reaches the caller.
                val data: PaywallComponentsData? = result.getOrElse { error ->
                    LogUtils.a.l(
                        "[Purchases] - ERROR",
                        "Error deserializing paywall components data for '" + offering.a + "'. Skipping its assets.",
                        error
                    )
                    null
                }
                if (data != null) {
                    val config: z0_2? = data.d
                    if (config != null) {
                        return config.a
                    }
                }
            }
            return null
        }

        // Closes quietly: null is ignored and checked exceptions such as IOException are
        // swallowed, but RuntimeException is rethrown, and Errors pass through because they are
        // not caught.
        @JvmStatic
        fun k(closeable: Closeable?) {
            try {
                if (closeable != null) {
                    closeable.close()
                    return
                }
            } catch (rethrow: RuntimeException) {
                throw rethrow
            } catch (ignore: Exception) {
                return
            }
            return
        }

        // Collects every image URI and every font name needed by the config. It starts from the
        // root background, walks each component tree and merges what each component references.
        @JvmStatic
        fun l(config: c2_2): uf.PaywallAssets {
            // toMutableSet returns a LinkedHashSet, so URIs keep the order in which they were
            // first found, and repeats across components are dropped.
            val imageUris = u(config.b).toMutableSet()
            val fontNames = LinkedHashSet<Any?>()
            val stack: StackComponent = config.a
            val sticky: StickyFooterComponent? = config.d
            val stickyStack: StackComponent? = sticky?.a
            val footer: HeaderComponent? = config.c
            // The main stack, the sticky footer's stack and the header's stack each start a walk;
            // any that are absent are dropped.
            val roots = arrayOf<StackComponent?>(stack, stickyStack, footer?.a).filterNotNull()
            for (root in roots) {
                // Breadth-first walk over the component tree
                val components = ArrayList<PaywallComponent>()
                val queue = ArrayDeque<PaywallComponent>()
                queue.addLast(root)
                while (!queue.isEmpty()) {
                    val component = queue.removeFirst()
                    components.add(component)
                    if (component is StackComponent) {
                        queue.addAll(component.a)
                        continue
                    }
                    if (component is PurchaseButtonComponent) {
                        queue.addLast(component.a)
                        continue
                    }
                    if (component is ButtonComponent) {
                        queue.addLast(component.b)
                        continue
                    }
                    if (component is PackageComponent) {
                        queue.addLast(component.c)
                        continue
                    }
                    if (component is StickyFooterComponent) {
                        queue.addLast(component.a)
                        continue
                    }
                    if (component is HeaderComponent) {
                        queue.addLast(component.a)
                        continue
                    }
                    if (component is CarouselComponent) {
                        queue.addAll(component.a)
                        continue
                    }
                    if (component is TabControlButtonComponent) {
                        queue.addLast(component.c)
                        continue
                    }
                    if (component is TabsComponent) {
                        val control: TabsControl? = component.k
                        if (control is TabsControl.Buttons) {
                            queue.addLast(control.a)
                        } else if (control is TabsControl.Toggle) {
                            queue.addLast(control.a)
                        }
                        val tabs: Iterable<Tab> = component.l
                        queue.addAll(tabs.map { it.c })
                        continue
                    }
                    if (component is TimelineComponent) {
                        val items: Iterable<TimelineItem> = component.i
                        val children = ArrayList<PaywallComponent>()
                        for (item in items) {
                            children.addAll(arrayOf<PaywallComponent?>(item.a, item.c, item.d).filterNotNull())
                        }
                        queue.addAll(children)
                        continue
                    }
                    // A countdown always enqueues c and adds d and e only when they exist; it is
                    // the last branch, so it needs no continue.
                    if (component is CountdownComponent) {
                        queue.addLast(component.c)
                        val first: StackComponent? = component.d
                        if (first != null) {
                            queue.addLast(first)
                        }
                        val second: StackComponent? = component.e
                        if (second != null) {
                            queue.addLast(second)
                        }
                    }
                }
                // Components are processed in breadth-first order, and each one contributes its
                // own background or image URIs plus those of its overrides, read through the
                // matching ImageUrlReaders entry.
                for (component in components) {
                    val uris: Set<Uri>
                    if (component is StackComponent) {
                        uris = u(component.g) + G(component.o, uf.ImageUrlReaders.d)
                    } else if (component is IconComponent) {
                        // The icon's base URL a is extended with path c.a through
                        // appendEncodedPath, which adds one slash separator and leaves the path
                        // unescaped.
                        uris = ke.b_2.g0(Uri.parse(component.a).buildUpon().appendEncodedPath(component.c.a).build())
                    } else if (component is CarouselComponent) {
                        uris = u(component.i) + G(component.r, uf.ImageUrlReaders.e)
                    } else if (component is TabsComponent) {
                        uris = u(component.g) + G(component.n, uf.ImageUrlReaders.f)
                    } else if (component is ImageComponent) {
                        uris = v(component.a) + G(component.l, uf.ImageUrlReaders.g)
                    } else {
                        var otherUris: Set<Uri> = emptySet()
                        if (component is VideoComponent) {
                            val image: ThemeImageUrls? = component.b
                            val imageUriSet: Set<Uri>? = if (image != null) v(image) else null
                            if (imageUriSet != null) {
                                otherUris = imageUriSet
                            }
                            otherUris = otherUris + G(component.p, uf.ImageUrlReaders.h)
                        } else if (!(component is ButtonComponent || component is CountdownComponent || component is TextComponent || component is StickyFooterComponent ||
                                component is PackageComponent || component is PurchaseButtonComponent || component is HeaderComponent || component is TabControlButtonComponent ||
                                component is TabControlComponent || component is TextComponent || component is TabControlComponent || component is TimelineComponent ||
                                component is WebViewComponent)
                        ) {
                            // Known component types without images contribute an empty set, and an
                            // unlisted subtype stops the walk with NoWhenBranchMatchedException.
                            throw NoWhenBranchMatchedException()
                        }
                        uris = otherUris
                    }
                    // Adding to the set merges URIs shared by several components, so each asset is
                    // listed once.
                    imageUris.addAll(uris)
                    // Only WebViewComponent contributes a font name.
                    if (component is WebViewComponent) {
                        fontNames.add(component.a)
                    }
                }
            }
            // Both sets keep discovery order, and the walk order decides the order of the URIs.
            return uf.PaywallAssets(imageUris, fontNames)
        }

        // Remembers a MutableState that starts as false. It then registers y.g_2, which captures
        // the interaction source and that state, through q0.z_2.g keyed by interactionSource, and
        // returns the state for the caller to read.
        @JvmStatic
        fun m(interactionSource: MutableInteractionSource, composer: Composer, changed: Int): MutableState<Any?> {
            var cachedState = composer.M()
            val empty: Composer.Empty = q0.l_2.a
            // The state is created only on the first composition; later calls return the same
            // object.
            if (cachedState === empty) {
                cachedState = q0.z_2.u(false)
                composer.j0(cachedState)
            }
            val state = cachedState as MutableState<Any?>
            // The effect is rebuilt when the caller marked the source slot as changed (value 4),
            // or when the slot is undecided and the composer reports a change. For example,
            // changed 0 asks the composer, 2 or 6 keep the cached effect, and 4 forces a rebuild.
            val invalid = (((changed and 0xe) xor 6) > 4 && composer.f(interactionSource)) || (changed and 6) == 4
            var cachedEffect = composer.M()
            if (invalid || cachedEffect === empty) {
                cachedEffect = y.g_2(interactionSource, state, null, 0)
                composer.j0(cachedEffect)
            }
            @Suppress("UNCHECKED_CAST")
            q0.z_2.g(interactionSource, cachedEffect as Function2<Any?, Any?, Any?>, composer)
            return state
        }

        // Returns a WindowSizeClass from a width and height class. Boundary values go to the
        // larger class, so width 840 gives screen.ScreenSize.d and height 480 gives MEDIUM.
        @JvmStatic
        fun n(f: Float, f2: Float): w5.WindowSizeClass {
            // The check rejects negatives and NaN while accepting zero, so width 0 yields
            // screen.ScreenSize.b.
            if (!(f >= 0.0f)) {
                throw IllegalArgumentException("Width must be positive, received $f")
            }
            // Width classes split at 600 and 840, and height classes at 480 and 900. A value equal
            // to a boundary falls in the larger class, so width 600 gives screen.ScreenSize.c.
            val a = if (f < 600.0f) screen.ScreenSize.b else if (f < 840.0f) screen.ScreenSize.c else screen.ScreenSize.d
            if (!(f2 >= 0.0f)) {
                throw IllegalArgumentException("Height must be positive, received $f2")
            }
            // Heights below 480 are COMPACT, heights from 480 up to but not including 900 are
            // MEDIUM, and 900 or more is EXPANDED; 899.9 is still MEDIUM.
            val a2 = if (f2 < 480.0f) w5.WindowHeightSizeClass.COMPACT else if (f2 < 900.0f) w5.WindowHeightSizeClass.MEDIUM else w5.WindowHeightSizeClass.EXPANDED
            return w5.WindowSizeClass(a, a2)
        }

        // Returns a LongArray view of a stored array. An IntArray is widened element by element
        // into a new array, so [1, -2] becomes [1L, -2L], and values keep their sign.
        @JvmStatic
        fun p(serializable: Serializable?): LongArray? {
            if (serializable is IntArray) {
                val longArray = LongArray(serializable.size)
                var index = 0
                while (index < serializable.size) {
                    longArray[index] = serializable[index].toLong()
                    index += 1
                }
                return longArray
            }
            // A LongArray is returned as the same instance, so changes to the result affect the
            // caller's array; any other type, including null, yields null.
            if (serializable is LongArray) {
                return serializable
            }
            return null
        }

        // Copies until end of stream in 8192-byte chunks. It neither closes nor flushes either
        // stream, so the caller owns both.
        @JvmStatic
        @Throws(IOException::class)
        fun q(inputStream: InputStream, outputStream: OutputStream) {
            val bArr = ByteArray(8192)
            while (true) {
                // read may return fewer bytes than the buffer holds, so only read bytes are
                // written on each pass.
                val read = inputStream.read(bArr)
                if (read == -1) {
                    return
                }
                outputStream.write(bArr, 0, read)
            }
        }

        // Copies exactly count bytes and fails if the input cannot supply them. For count 10000 it
        // reads 8192 and then 1808, and a count of zero or less copies nothing.
        @JvmStatic
        @Throws(IOException::class)
        fun r(input: v4.b_2, output: v4.c_2, count: Int) {
            var remaining: Int
            val bArr = ByteArray(8192)
            remaining = count
            while (remaining > 0) {
                val min = Math.min(remaining, 8192)
                val read = input.read(bArr, 0, min)
                // Any short read, including -1 at end of stream, throws at once, even when later
                // reads could have supplied the rest; bytes copied by earlier passes stay written.
                if (read != min) {
                    throw IOException("Failed to copy the given amount of bytes from the inputstream to the output stream.")
                }
                remaining -= read
                output.write(bArr, 0, read)
            }
        }

        // Chooses the billing client for the configured store. Each branch passes in only the
        // dependencies that client uses, and an unsupported store throws IllegalArgumentException
        // after logging.
        @JvmStatic
        fun s(
            store: Store,
            application: Application,
            amazonCache: ae.i_2,
            backendHelper: jc.DeviceCache,
            finishTransactions: Boolean,
            diagnosticsTracker: DiagnosticsTracker,
            stateProvider: StateProvider,
            pendingTransactionsEnabled: Boolean,
            showInAppMessages: Boolean,
            galaxyBillingMode: bd.GalaxyBillingMode,
            listener: hc.j,
        ): StoreClient {
            return when (store) {
                Store.TEST_STORE -> {
                    // The test store and the Play client get a Handler on the application's main
                    // looper, so their callbacks can be posted to the main thread.
                    val mainLooper: Looper = application.mainLooper
                    val handler = Handler(mainLooper)
                    ud.TestStoreBilling(backendHelper, handler, stateProvider, listener)
                }

                Store.PLAY_STORE -> {
                    val clientFactory = com.google.firebase.storage.l_2(2, application, showInAppMessages)
                    val mainLooper: Looper = application.mainLooper
                    val handler = Handler(mainLooper)
                    PlayStoreClient(clientFactory, handler, backendHelper, diagnosticsTracker, stateProvider, pendingTransactionsEnabled)
                }

                // The Amazon and Galaxy clients live in optional dependencies. If their classes
                // are absent, NoClassDefFoundError is logged with a hint naming the missing
                // dependency and then rethrown, so configuration still fails.
                Store.AMAZON -> try {
                    val applicationContext: Context = application.applicationContext
                    val mainLooper: Looper = application.mainLooper
                    val handler = Handler(mainLooper)
                    AmazonBilling(applicationContext, backendHelper, finishTransactions, handler, amazonCache, stateProvider, diagnosticsTracker)
                } catch (e: NoClassDefFoundError) {
                    LogUtils.a.l("[Purchases] - ERROR", "Make sure purchases-amazon is added as dependency", e)
                    throw e
                }

                Store.GALAXY -> try {
                    val applicationContext: Context = application.applicationContext
                    ke.c_2.m(stateProvider, applicationContext, galaxyBillingMode, backendHelper)
                } catch (e2: NoClassDefFoundError) {
                    LogUtils.a.l("[Purchases] - ERROR", "Make sure purchases-galaxy is added as dependency", e2)
                    throw e2
                }

                else -> {
                    // The store is logged before the exception is thrown, so the log shows the
                    // problem even if the caller swallows the exception.
                    LogUtils.a.l("[Purchases] - ERROR", "Incompatible store (" + store + ") used", null as Throwable?)
                    throw IllegalArgumentException("Couldn't configure SDK. Incompatible store (" + store + ") used")
                }
            }
        }

        // Returns the URIs an image background needs, namely the main image URL and, when present,
        // its webp URL; a color background or null needs none.
        @JvmStatic
        fun u(background: Background?): Set<Uri> {
            val pack: Uri?
            val pack2: Uri?
            if (background is Background.Image) {
                val image: ThemeImageUrls = background.a
                pack2 = Uri.parse(image.a.c.toString())
                val webp: ImageUrls? = image.b
                val url: URL? = webp?.c
                if (url != null) {
                    pack = Uri.parse(url.toString())
                } else {
                    pack = null
                }
                return setOfNotNull(pack2, pack)
            } else if (background is Background.Image) {
                val image: ThemeImageUrls = background.b
                pack2 = Uri.parse(image.a.c.toString())
                val webp: ImageUrls? = image.b
                val url: URL? = webp?.c
                if (url != null) {
                    pack = Uri.parse(url.toString())
                } else {
                    pack = null
                }
                return setOfNotNull(pack2, pack)
            } else {
                // Color backgrounds and null give an empty set, and any other Background subtype
                // throws NoWhenBranchMatchedException.
                if (!(background is Background.Color) &&
                        !(background is Background.Color) &&
                        background != null
                ) {
                    throw NoWhenBranchMatchedException()
                }
                return emptySet()
            }
        }

        // Returns the light image's c URL and, when image.b exists, its c URL as well; a theme
        // with only the main image yields a single URI.
        @JvmStatic
        fun v(image: ThemeImageUrls): Set<Uri> {
            val pack: Uri?
            val pack2: Uri?
            pack2 = Uri.parse(image.a.c.toString())
            val webp: ImageUrls? = image.b
            val url: URL? = webp?.c
            if (url != null) {
                pack = Uri.parse(url.toString())
            } else {
                pack = null
            }
            // setOfNotNull drops a missing webp URI, and two identical URLs collapse into one
            // entry.
            return setOfNotNull(pack2, pack)
        }
    }
}
