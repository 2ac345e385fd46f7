/*
 * Builds the Compose screens that let a user pick a purchase package on a paywall, and gathers
 * small helpers for JSON, prices, version strings, index encoding, text selection and character
 * tests. PaywallTemplateContent is the entry point: it chooses PackageSelectionRow or
 * PackageLayout, and both of those place PackageButtons, DescriptionText, SubtitleText and
 * AnimatedPackagesSection. Each composable follows the same protocol. It folds the caller's
 * `changed` bits into a local `dirty` mask, skips its body when every parameter is marked
 * unchanged, and wraps layout nodes and cached values in matched open and close calls on the
 * composer. At the end it stores a lambda over its own arguments in the restart scope. The helpers
 * further down share no state with the UI code; only packFloatBits, toTextUnit and checkSpecified
 * depend on one another.
 */
@file:Suppress(
    "FunctionName",
    "UNUSED_PARAMETER",
    "UNUSED_VARIABLE",
    "unused",
)

package ui.paywall

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import app.flow.DispatchLambda
import app.flow.StateLambda
import app.template.TemplateVariant
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import java.util.regex.Pattern
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.serialization.json.JsonObject
import me.Fill
import org.json.JSONArray
import org.json.JSONObject
import purchases.Price

fun AnimatedPackagesSection(
    sheet: app.paywall.PaywallSheet,
    showPackages: Boolean,
    showDetails: Boolean,
    viewModel: app.paywall.PaywallViewModel,
    modifier: Modifier,
    composer: Composer,
    changed: Int,
) {
    // Each parameter owns a three-bit slot in `changed` and `dirty`: sheet has 0xe, showPackages
    // 0x70, showDetails 0x380, viewModel 0x1c00 and modifier 0xe000. Within a slot, the upper
    // value (4, 32, 256, ...) marks the argument as changed and the lower value (2, 16, 128, ...)
    // marks it as the same.
    composer.a0(1799464452)
    // The composer is asked about a parameter only when the caller left its slot empty. If
    // `changed` already carries 4 or 2 in bits 1–3, those bits are kept as they are.
    var dirty = if ((changed and 6) == 0) (if (composer.f(sheet)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.g(showPackages)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.g(showDetails)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.f(viewModel)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.f(modifier)) 16384 else 8192)
    }
    // 9362 is 2+16+128+1024+8192, the "same" bit of all five slots. Masking with 0x2493 also takes
    // in bit 0, so the body is skipped only when every argument is unchanged, bit 0 is clear and
    // composer.B() returns true.
    if ((dirty and 0x2493) == 9362 && composer.B()) {
        composer.S()
    } else {
        // Box layout node
        val measurePolicy = z.q_2.e(if (ob.f0_2.H(sheet)) c1.d_2.a else c1.d_2.h, false)
        val compositeKeyHash = composer.T.hashCode()
        val localMap = composer.l()
        val materializedModifier = c1.a_2.c(c1.o_2.a, composer)
        val nodeFactory = b2.i_2.b
        composer.c0()
        if (composer.S) {
            composer.k(nodeFactory)
        } else {
            composer.m0()
        }
        q0.z_2.z(measurePolicy, b2.i_2.f, composer)
        q0.z_2.z(localMap, b2.i_2.e, composer)
        val setCompositeKeyHash = b2.i_2.i
        // The key hash is written again only when composer.S is true or when the cached value from
        // composer.M() differs. This avoids redundant writes when nothing has changed.
        if (composer.S || composer.M() != compositeKeyHash) {
            q0.a_2.q(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        q0.z_2.z(materializedModifier, b2.i_2.c, composer)
        // The two animated blocks are mutually exclusive, because this one receives !showPackages
        // and the next one receives showPackages. Exactly one set of content is targeted to be
        // visible at a time.
        androidx.compose.animation.a_2.b(
            !showPackages,
            null,
            s.y_2.b(t.e_2.p(0, 200, null, 5), 2),
            s.y_2.c(t.e_2.p(0, 200, null, 5), 2),
            "OfferDetailsVisibility",
            y0.i_2.d(4658274, qf.l_2(sheet, 0), composer),
            composer,
            224640,
            2,
        )
        // `(dirty shr 3) and 0xe` moves showPackages' slot (0x70) into slot 0 of this call, so the
        // animation learns whether its visibility flag changed. The Box itself is built on
        // c1.o_2.a; `modifier` reaches only the package content.
        androidx.compose.animation.a_2.b(
            showPackages,
            null,
            s.y_2.a(13),
            s.y_2.e(13),
            "SelectPackagesVisibility",
            y0.i_2.d(1995133977, qf.m_2(showDetails, sheet, viewModel, modifier), composer),
            composer,
            0x36d80 or ((dirty shr 3) and 0xe),
            2,
        )
        composer.q(true)
    }
    // composer.s() may return null. When it does not, scope.d receives a lambda holding every
    // argument and the original `changed`, so the function can be called again later with the same
    // inputs.
    val scope = composer.s()
    if (scope != null) {
        scope.d = qf.n_2(sheet, showPackages, showDetails, viewModel, modifier, changed)
    }
}

/**
 * Draws nothing itself; it attaches onDraw to modifier through androidx.compose.ui.draw.a_2.a and
 * hands the result to z.c_2.b. Unlike the other composables, it always asks the composer about
 * both parameters, whatever their slots in `changed` say.
 */
fun PaintedBox(
    modifier: Modifier,
    onDraw: Function1<Any?, Any?>,
    composer: Composer,
    changed: Int,
) {
    composer.a0(-932836462)
    // (x and 0x13) == 18 holds only when both slots report "same" (2 + 16) and bit 0 is clear.
    if ((((if (composer.f(modifier)) 4 else 2) or changed or (if (composer.h(onDraw)) 32 else 16)) and 0x13) == 18 &&
        composer.B()
    ) {
        composer.S()
    } else {
        z.c_2.b(androidx.compose.ui.draw.a_2.a(modifier, onDraw), composer)
    }
    val scope = composer.s()
    if (scope != null) {
        scope.d = b0.u_2(modifier, onDraw, changed, 17)
    }
}

/**
 * Passes only sheet.b.e.a to PackageButtonsRow, so changes elsewhere in sheet do not reach the row
 * through this call.
 */
fun PackageButtons(
    sheet: app.paywall.PaywallSheet,
    modifier: Modifier,
    composer: Composer,
    changed: Int,
) {
    composer.a0(-951232294)
    var dirty = if ((changed and 6) == 0) (if (composer.f(sheet)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.f(modifier)) 32 else 16)
    }
    if ((dirty and 0x13) == 18 && composer.B()) {
        composer.S()
    } else {
        // `(dirty shl 6) and 0x1c00` moves modifier's slot 1 (0x70) into slot 3 of the callee.
        // 0x1b0 sets both bits of slots 1 and 2 for the two fixed qf.v_2 values.
        IndexByteEncoder.PackageButtonsRow(
            sheet.b.e.a,
            qf.v_2.a,
            qf.v_2.b,
            modifier,
            composer,
            ((dirty shl 6) and 0x1c00) or 0x1b0,
        )
    }
    val scope = composer.s()
    if (scope != null) {
        scope.d = DispatchLambda(sheet, modifier, changed, 11)
    }
}

/**
 * Renders ob.f0_2.C(sheet).b in Typography.g at FontWeight.h, using the colour
 * sheet.b.a(composer).b. Bit 4 of `defaults` means textAlign was not supplied.
 */
fun SubtitleText(
    sheet: app.paywall.PaywallSheet,
    modifier: Modifier,
    textAlign: Int,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    var align = textAlign
    composer.a0(993910968)
    var dirty = if ((changed and 6) == 0) (if (composer.f(sheet)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.f(modifier)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        // When textAlign is defaulted, its slot is recorded as "same" (128) without asking the
        // composer, because the real value is decided further down.
        dirty = dirty or (if ((defaults and 4) == 0 && composer.d(align)) 256 else 128)
    }
    if ((dirty and 0x93) == 146 && composer.B()) {
        composer.S()
    } else {
        composer.U()
        // When bit 0 of `changed` is set and composer.z() is false, the caller's align is kept and
        // only the dirty bits are cleared. Otherwise a defaulted align becomes 3. For example,
        // PackageLayout passes 0 with defaults 4, and the text ends up with align 3.
        if ((changed and 1) != 0 && !composer.z()) {
            composer.S()
            if ((defaults and 4) != 0) {
                dirty = dirty and 0x380.inv()
            }
        } else if ((defaults and 4) != 0) {
            dirty = dirty and 0x380.inv()
            align = 3
        }
        composer.r()
        val style = (composer.j(m0.f3_2.a) as Typography).g
        val fontWeight = FontWeight.h
        // A null subtitle is shown as an empty string rather than being skipped.
        val subtitle = ob.f0_2.C(sheet).b
        // `(dirty shl 18) and 0xe000000` moves align's slot (0x380) up to the callee's matching
        // slot. Modifier's slot 0x70 is passed through unshifted.
        we.e0_2.j(
            subtitle ?: "",
            modifier,
            sheet.b.a(composer).b,
            style,
            0L,
            fontWeight,
            null,
            null,
            TextAlign(align),
            false,
            true,
            false,
            composer,
            (dirty and 0x70) or 0x30000 or ((dirty shl 18) and 0xe000000),
            54,
            720,
        )
    }
    val scope = composer.s()
    if (scope != null) {
        // The restart lambda captures `align` after defaulting, together with the original
        // `defaults` mask. A restart therefore passes 3 back in, and bit 4 replaces it with 3
        // again.
        scope.d = qf.t_2(sheet, modifier, align, changed, defaults, 0)
    }
}

/**
 * Renders a PaywallSwitch. Its checked value lives in cached state, its change handler is built
 * from state, handler and style, and its sixteen colours come from style and the theme.
 */
fun ThemedPaywallCard(
    style: qe.SwitchStyle,
    state: app.paywall.state.PaywallState,
    modifier: Modifier,
    handler: app.paywall.environment.ComponentEnvironment,
    composer: Composer,
    changed: Int,
) {
    composer.a0(-732103151)
    var dirty = if ((changed and 6) == 0) (if (composer.f(style)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.f(state)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.f(modifier)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        // Bit 0x1000 decides how handler is compared: composer.h when the bit is set, composer.f
        // when it is clear.
        dirty = dirty or
            (if (if ((changed and 0x1000) == 0) composer.f(handler) else composer.h(handler)) 2048 else 1024)
    }
    if ((dirty and 0x493) == 1170 && composer.B()) {
        composer.S()
    } else {
        composer.Y(251512316)
        var checkedState = composer.M()
        val empty = q0.l_2.a
        // The checked state is created only while the slot holds the q0.l_2.a sentinel. After
        // that, new `state` arguments do not reset it.
        if (checkedState == empty) {
            checkedState = q0.z_2.o(ne.ThemedSwitchInitialValue(state, 1))
            composer.j0(checkedState)
        }
        val checked = checkedState as State<Any?>
        composer.q(false)
        val isChecked = checked.value as Boolean
        composer.Y(251516787)
        // The change handler is rebuilt when any of these slots reads "changed": state (0x70 ==
        // 32), handler (0x1c00 == 2048, or flag 0x1000 together with composer.h), or style (0xe ==
        // 4). Otherwise the cached lambda is reused.
        val invalid = (if ((dirty and 0x70) == 32) 1 else 0) or
            (if ((dirty and 0x1c00) != 2048 && ((dirty and 0x1000) == 0 || !composer.h(handler))) 0 else 1) or
            (if ((dirty and 0xe) != 4) 0 else 1)
        var onChangeBlock = composer.M()
        if (invalid != 0 || onChangeBlock == empty) {
            onChangeBlock = a0.r_2(state, handler, style, 21)
            composer.j0(onChangeBlock)
        }
        val onCheckedChange = onChangeBlock as Function1<Any?, Any?>
        composer.q(false)
        // Padding comes from style.f. The four base colours come from style fields a, c, b and d
        // through me.x_2.b.
        val paddedModifier = j8.f.M(modifier, style.f, null, null, 6)
        var checkedThumbColor: Fill = me.x_2.b(style.a, composer)
        var checkedTrackColor: Fill = me.x_2.b(style.c, composer)
        var uncheckedThumbColor: Fill = me.x_2.b(style.b, composer)
        var uncheckedTrackColor: Fill = me.x_2.b(style.d, composer)
        composer.Y(1279282675)
        // Fixed default mask: these replacements never apply
        if ((0xffcc and 1) != 0) {
            val color = com.revenuecat.purchases.ui.revenuecatui.composables.PaywallSwitch.c(we.h1_2.j, composer)
            checkedThumbColor = me.l_2(color)
        }
        if ((0xffcc and 2) != 0) {
            val color = com.revenuecat.purchases.ui.revenuecatui.composables.PaywallSwitch.c(we.h1_2.m, composer)
            checkedTrackColor = me.l_2(color)
        }
        val borderColor = j1.q_2.g
        val checkedBorderColor = me.l_2(borderColor)
        val checkedIconColor = com.revenuecat.purchases.ui.revenuecatui.composables.PaywallSwitch.c(we.h1_2.l, composer)
        if ((0xffcc and 0x10) != 0) {
            val color = com.revenuecat.purchases.ui.revenuecatui.composables.PaywallSwitch.c(we.h1_2.t, composer)
            uncheckedThumbColor = me.l_2(color)
        }
        if ((0xffcc and 0x20) != 0) {
            val color = com.revenuecat.purchases.ui.revenuecatui.composables.PaywallSwitch.c(we.h1_2.w, composer)
            uncheckedTrackColor = me.l_2(color)
        }
        val uncheckedBorder = com.revenuecat.purchases.ui.revenuecatui.composables.PaywallSwitch.c(we.h1_2.s, composer)
        val uncheckedBorderColor = me.l_2(uncheckedBorder)
        val uncheckedIconColor = com.revenuecat.purchases.ui.revenuecatui.composables.PaywallSwitch.c(we.h1_2.v, composer)
        // Every disabled colour is a theme colour scaled by an alpha (1.0 for the checked thumb;
        // 0.12 for tracks and the unchecked border; 0.38 for icons and the unchecked thumb) and
        // then combined with ColorScheme.p through j1.h0_2.l.
        val disabledThumbBase = j1.q_2.b(
            1.0F,
            com.revenuecat.purchases.ui.revenuecatui.composables.PaywallSwitch.c(we.h1_2.a, composer),
        )
        val colorSchemeLocal = m0.g0_2.a
        val disabledCheckedThumb = j1.h0_2.l(disabledThumbBase, (composer.j(colorSchemeLocal) as ColorScheme).p)
        val disabledCheckedThumbColor = me.l_2(disabledCheckedThumb)
        val disabledCheckedTrack = j1.h0_2.l(
            j1.q_2.b(0.12F, com.revenuecat.purchases.ui.revenuecatui.composables.PaywallSwitch.c(we.h1_2.c, composer)),
            (composer.j(colorSchemeLocal) as ColorScheme).p,
        )
        val disabledCheckedTrackColor = me.l_2(disabledCheckedTrack)
        val disabledCheckedBorderColor = me.l_2(borderColor)
        val disabledCheckedIconColor = j1.h0_2.l(
            j1.q_2.b(0.38F, com.revenuecat.purchases.ui.revenuecatui.composables.PaywallSwitch.c(we.h1_2.b, composer)),
            (composer.j(colorSchemeLocal) as ColorScheme).p,
        )
        val disabledUncheckedThumb = j1.h0_2.l(
            j1.q_2.b(0.38F, com.revenuecat.purchases.ui.revenuecatui.composables.PaywallSwitch.c(we.h1_2.d, composer)),
            (composer.j(colorSchemeLocal) as ColorScheme).p,
        )
        val disabledUncheckedThumbColor = me.l_2(disabledUncheckedThumb)
        val disabledUncheckedTrack = j1.h0_2.l(
            j1.q_2.b(0.12F, com.revenuecat.purchases.ui.revenuecatui.composables.PaywallSwitch.c(we.h1_2.f_3, composer)),
            (composer.j(colorSchemeLocal) as ColorScheme).p,
        )
        val disabledUncheckedTrackColor = me.l_2(disabledUncheckedTrack)
        val disabledUncheckedBorder = j1.h0_2.l(
            j1.q_2.b(0.12F, com.revenuecat.purchases.ui.revenuecatui.composables.PaywallSwitch.c(we.h1_2.g, composer)),
            (composer.j(colorSchemeLocal) as ColorScheme).p,
        )
        val disabledUncheckedBorderColor = me.l_2(disabledUncheckedBorder)
        val disabledUncheckedIconColor = j1.h0_2.l(
            j1.q_2.b(0.38F, com.revenuecat.purchases.ui.revenuecatui.composables.PaywallSwitch.c(we.h1_2.e, composer)),
            (composer.j(colorSchemeLocal) as ColorScheme).p,
        )
        // The argument order is fixed: checked, unchecked, disabled-checked and
        // disabled-unchecked. Each group lists thumb, track, border and icon in that order, so
        // reordering the arguments would swap colours.
        val colors = we.e1_2(
            checkedThumbColor,
            checkedTrackColor,
            checkedBorderColor,
            checkedIconColor,
            uncheckedThumbColor,
            uncheckedTrackColor,
            uncheckedBorderColor,
            uncheckedIconColor,
            disabledCheckedThumbColor,
            disabledCheckedTrackColor,
            disabledCheckedBorderColor,
            disabledCheckedIconColor,
            disabledUncheckedThumbColor,
            disabledUncheckedTrackColor,
            disabledUncheckedBorderColor,
            disabledUncheckedIconColor,
        )
        composer.q(false)
        com.revenuecat.purchases.ui.revenuecatui.composables.PaywallSwitch.a(
            isChecked,
            onCheckedChange,
            paddedModifier,
            false,
            colors,
            composer,
            0,
        )
    }
    val scope = composer.s()
    if (scope != null) {
        scope.d = ge.ThemedPaywallCardRestart(style, state, modifier, handler, changed, 3)
    }
}

/**
 * Top-level template body. A Box wraps a Column, which holds either the row layout or the stacked
 * layout plus buttons, and the whole is followed by o1.b_2.c with an expand toggle.
 */
fun PaywallTemplateContent(
    state: app.paywall.PaywallSheet,
    viewModel: app.paywall.PaywallViewModel,
    modifier: Modifier,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    val template = state.b
    composer.a0(-1075558368)
    var dirty = if ((changed and 6) == 0) (if (composer.f(state)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.f(viewModel)) 32 else 16)
    }
    // When modifier is defaulted (bit 4 of defaults), its slot is marked 0x180 and the composer is
    // not asked. The value is replaced with c1.o_2.a below.
    val modifierDefault = defaults and 4
    var actualModifier = modifier
    if (modifierDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.f(modifier)) 256 else 128)
    }
    if ((dirty and 0x93) == 146 && composer.B()) {
        composer.S()
    } else {
        val emptyModifier = c1.o_2.a
        if (modifierDefault != 0) {
            actualModifier = emptyModifier
        }
        // Box layout node
        val boxPolicy = z.q_2.e(c1.d_2.a, false)
        val boxKeyHash = composer.T.hashCode()
        val boxLocals = composer.l()
        val boxModifier = c1.a_2.c(emptyModifier, composer)
        val nodeFactory = b2.i_2.b
        composer.c0()
        if (composer.S) {
            composer.k(nodeFactory)
        } else {
            composer.m0()
        }
        val setMeasurePolicy = b2.i_2.f
        q0.z_2.z(boxPolicy, setMeasurePolicy, composer)
        val setLocals = b2.i_2.e
        q0.z_2.z(boxLocals, setLocals, composer)
        val setCompositeKeyHash = b2.i_2.i
        if (composer.S || composer.M() != boxKeyHash) {
            q0.a_2.q(boxKeyHash, composer, boxKeyHash, setCompositeKeyHash)
        }
        val setModifier = b2.i_2.c
        q0.z_2.z(boxModifier, setModifier, composer)
        of.a_2.j(template, composer, 6)
        // Column layout node
        val columnPolicy = z.u_2.a(if (ob.f0_2.H(state)) z.l_2.h else z.l_2.c, c1.d_2.m, composer, 0)
        val columnKeyHash = composer.T.hashCode()
        val columnLocals = composer.l()
        val columnModifier = c1.a_2.c(emptyModifier, composer)
        composer.c0()
        if (composer.S) {
            composer.k(nodeFactory)
        } else {
            composer.m0()
        }
        q0.z_2.z(columnPolicy, setMeasurePolicy, composer)
        q0.z_2.z(columnLocals, setLocals, composer)
        if (composer.S || composer.M() != columnKeyHash) {
            q0.a_2.q(columnKeyHash, composer, columnKeyHash, setCompositeKeyHash)
        }
        q0.z_2.z(columnModifier, setModifier, composer)
        oc.h_2.K(0, composer)
        composer.Y(913086833)
        var expandedState = composer.M()
        val empty = q0.l_2.a
        if (expandedState == empty) {
            // The expanded flag starts false only for FOOTER_CONDENSED and true for every other
            // variant. It is created once and afterwards changes only through onToggle.
            expandedState = q0.z_2.u(template.b != TemplateVariant.FOOTER_CONDENSED)
            composer.j0(expandedState)
        }
        val expanded = expandedState as MutableState<Any?>
        composer.q(false)
        if (ob.f0_2.T(state, composer)) {
            composer.Y(-1758907848)
            val isExpanded = expanded.value as Boolean
            // Flag trace for the call below. 6 fills slot 0 for the column scope. `shifted and
            // 0x70` moves state (dirty 0xe) into slot 1, and `shifted and 0x380` moves viewModel
            // into slot 2. `dirty shl 6` moves modifier (0x380) into 0xe000. The isExpanded slot
            // stays empty, so the callee asks the composer.
            val shifted = dirty shl 3
            PackageSelectionRow(
                state,
                viewModel,
                isExpanded,
                actualModifier,
                composer,
                (shifted and 0x380) or (6 or (shifted and 0x70)) or (0xe000 and (dirty shl 6)),
            )
            composer.q(false)
        } else {
            composer.Y(-1758773153)
            val isExpanded = expanded.value as Boolean
            val shifted = dirty shl 3
            PackageLayout(
                state,
                viewModel,
                isExpanded,
                actualModifier,
                composer,
                (shifted and 0x380) or (6 or (shifted and 0x70)) or (0xe000 and (dirty shl 6)),
            )
            androidx.compose.animation.a_2.c(
                expanded.value as Boolean,
                null,
                s.y_2.b(zd.f0_2.a(), 2),
                s.y_2.c(zd.f0_2.a(), 2),
                "Template2.packageSpacing",
                qf.b_2.a,
                composer,
                1769478,
                2,
            )
            // `dirty and 0x3fe` passes the state, viewModel and modifier slots unshifted and
            // clears bit 0.
            nj.PaywallButtons.i(state, viewModel, actualModifier, 0.0F, null, composer, dirty and 0x3fe, 24)
            composer.q(false)
        }
        val currentTemplate = state.b
        composer.Y(913122668)
        // The toggle lambda depends only on `expanded`, which lives as long as this position, so
        // it is built once and never invalidated.
        var toggleBlock = composer.M()
        if (toggleBlock == empty) {
            toggleBlock = StateLambda(expanded, 7)
            composer.j0(toggleBlock)
        }
        val onToggle = toggleBlock as () -> Unit
        composer.q(false)
        // viewModel (0x70) and modifier (0x380) keep their slots, and 0x6000 fills the onToggle
        // slot. currentTemplate's slot is left empty, so the callee asks about it.
        o1.b_2.c(
            currentTemplate,
            viewModel,
            actualModifier,
            null,
            onToggle,
            composer,
            (dirty and 0x70) or 0x6000 or (dirty and 0x380),
            8,
        )
        // The two closing calls end the Column and then the Box, in the reverse of the order they
        // were opened.
        composer.q(true)
        composer.q(true)
    }
    val scope = composer.s()
    if (scope != null) {
        scope.d = b0.x_2(state, viewModel, actualModifier, changed, defaults, 6)
    }
}

/**
 * Side-by-side layout. Each of the two columns is scrollable on its own: the left holds
 * PackageButtons and the two texts, the right holds the animated package section and
 * PaywallButtons.
 */
fun PackageSelectionRow(
    sheet: app.paywall.PaywallSheet,
    viewModel: app.paywall.PaywallViewModel,
    showDetails: Boolean,
    modifier: Modifier,
    composer: Composer,
    changed: Int,
) {
    composer.a0(1667751062)
    val columnScope = z.w_2.a
    // Slot 0 belongs to z.w_2.a rather than to a parameter, so every later slot sits one position
    // higher than the argument order might suggest.
    var dirty = if ((changed and 6) == 0) (if (composer.f(columnScope)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.f(sheet)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.f(viewModel)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.g(showDetails)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.f(modifier)) 16384 else 8192)
    }
    if ((dirty and 0x2493) == 9362 && composer.B()) {
        composer.S()
    } else {
        // Two separate scroll states are needed so that each column keeps its own scroll position.
        val leftScroll = of.a_2.E(composer)
        val rightScroll = of.a_2.E(composer)
        val centerVertically = c1.d_2.k
        val emptyModifier = c1.o_2.a
        val weightedModifier = columnScope.b(emptyModifier, 1.0F, true)
        val horizontalPadding = zd.f0_2.a
        val verticalPadding = zd.f0_2.b
        val rowModifier = androidx.compose.foundation.layout.a_2.k(weightedModifier, horizontalPadding, verticalPadding)
        // Row layout node
        val rowPolicy = z.v0_2.a(z.c_2.c, centerVertically, composer, 54)
        val rowKeyHash = composer.T.hashCode()
        val rowLocals = composer.l()
        val materializedRow = c1.a_2.c(rowModifier, composer)
        val nodeFactory = b2.i_2.b
        composer.c0()
        if (composer.S) {
            composer.k(nodeFactory)
        } else {
            composer.m0()
        }
        val setMeasurePolicy = b2.i_2.f
        q0.z_2.z(rowPolicy, setMeasurePolicy, composer)
        val setLocals = b2.i_2.e
        q0.z_2.z(rowLocals, setLocals, composer)
        val setCompositeKeyHash = b2.i_2.i
        if (composer.S || composer.M() != rowKeyHash) {
            q0.a_2.q(rowKeyHash, composer, rowKeyHash, setCompositeKeyHash)
        }
        val setModifier = b2.i_2.c
        q0.z_2.z(materializedRow, setModifier, composer)
        val leftScrollModifier = of.a_2.L(emptyModifier, leftScroll)
        val rowScope = z.x0_2.a
        // Each column's modifier gets 0.5 through rowScope.a, and the spacers inside get
        // columnScope.b(..., 0.5F, true).
        val leftColumnModifier = rowScope.a(leftScrollModifier, 0.5F)
        val centerHorizontally = c1.d_2.n
        // Left column layout node
        val leftPolicy = z.u_2.a(z.l_2.h(verticalPadding, centerVertically), centerHorizontally, composer, 48)
        val leftKeyHash = composer.T.hashCode()
        val leftLocals = composer.l()
        val materializedLeft = c1.a_2.c(leftColumnModifier, composer)
        composer.c0()
        if (composer.S) {
            composer.k(nodeFactory)
        } else {
            composer.m0()
        }
        q0.z_2.z(leftPolicy, setMeasurePolicy, composer)
        q0.z_2.z(leftLocals, setLocals, composer)
        if (composer.S || composer.M() != leftKeyHash) {
            q0.a_2.q(leftKeyHash, composer, leftKeyHash, setCompositeKeyHash)
        }
        q0.z_2.z(materializedLeft, setModifier, composer)
        z.c_2.b(columnScope.b(emptyModifier, 0.5F, true), composer)
        val shifted = dirty shr 3
        val sheetFlags = shifted and 0xe
        // Sheet's slot 0x70 shifted right by 3 lands in 0xe, and modifier's slot 0xe000 shifted
        // right by 9 lands in 0x70. These match the first two slots of the three text and button
        // calls below.
        val childFlags = sheetFlags or ((dirty shr 9) and 0x70)
        PackageButtons(sheet, modifier, composer, childFlags)
        // Align 5 is passed with defaults 0, so both texts keep 5 instead of falling back to 3.
        DescriptionText(sheet, modifier, 5, composer, childFlags, 0)
        z.c_2.b(columnScope.b(emptyModifier, 0.5F, true), composer)
        SubtitleText(sheet, modifier, 5, composer, childFlags, 0)
        z.c_2.b(columnScope.b(emptyModifier, 0.5F, true), composer)
        composer.q(true)
        val rightColumnModifier = rowScope.a(of.a_2.L(emptyModifier, rightScroll), 0.5F)
        // Right column layout node
        val rightPolicy = z.u_2.a(z.l_2.h(verticalPadding, centerVertically), centerHorizontally, composer, 48)
        val rightKeyHash = composer.T.hashCode()
        val rightLocals = composer.l()
        val materializedRight = c1.a_2.c(rightColumnModifier, composer)
        composer.c0()
        if (composer.S) {
            composer.k(nodeFactory)
        } else {
            composer.m0()
        }
        q0.z_2.z(rightPolicy, setMeasurePolicy, composer)
        q0.z_2.z(rightLocals, setLocals, composer)
        if (composer.S || composer.M() != rightKeyHash) {
            q0.a_2.q(rightKeyHash, composer, rightKeyHash, setCompositeKeyHash)
        }
        q0.z_2.z(materializedRight, setModifier, composer)
        z.c_2.b(columnScope.b(emptyModifier, 0.5F, true), composer)
        val shiftedBy6 = dirty shr 6
        // showPackages receives showDetails and showDetails receives true, which is why 0x180
        // marks that slot outright. `dirty shr 6` moves showDetails (0x1c00) to 0x70, `shl 3`
        // moves viewModel (0x380) to 0x1c00, and modifier stays at 0xe000.
        AnimatedPackagesSection(
            sheet,
            showDetails,
            true,
            viewModel,
            modifier,
            composer,
            sheetFlags or 0x180 or (shiftedBy6 and 0x70) or ((dirty shl 3) and 0x1c00) or (dirty and 0xe000),
        )
        z.c_2.b(columnScope.b(emptyModifier, 0.5F, true), composer)
        // 0xc00 marks the constant 0.0F. viewModel moves from 0x380 to 0x70, and modifier moves
        // from 0xe000 to 0x380 through `shr 6`.
        nj.PaywallButtons.i(
            sheet,
            viewModel,
            modifier,
            0.0F,
            null,
            composer,
            sheetFlags or 0xc00 or (shifted and 0x70) or (shiftedBy6 and 0x380),
            16,
        )
        z.c_2.b(columnScope.b(emptyModifier, 0.5F, true), composer)
        composer.q(true)
        composer.q(true)
    }
    val scope = composer.s()
    if (scope != null) {
        scope.d = qf.u_2(sheet, viewModel, showDetails, modifier, changed, 0)
    }
}

/**
 * Single-column layout. A spacer precedes a column that scrolls only when ob.f0_2.H(sheet) allows
 * it; full-screen sheets also get the header texts and extra weighted spacers around the package
 * section.
 */
fun PackageLayout(
    sheet: app.paywall.PaywallSheet,
    viewModel: app.paywall.PaywallViewModel,
    showDetails: Boolean,
    modifier: Modifier,
    composer: Composer,
    changed: Int,
) {
    composer.a0(75198122)
    val columnScope = z.w_2.a
    var dirty = if ((changed and 6) == 0) (if (composer.f(columnScope)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.f(sheet)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.f(viewModel)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.g(showDetails)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.f(modifier)) 16384 else 8192)
    }
    if ((dirty and 0x2493) == 9362 && composer.B()) {
        composer.S()
    } else {
        val verticalPadding = zd.f0_2.b
        val emptyModifier = c1.o_2.a
        z.c_2.b(androidx.compose.foundation.layout.d_2.c(emptyModifier, verticalPadding), composer)
        val scrollState = of.a_2.E(composer)
        val fullScreen = ob.f0_2.H(sheet)
        composer.Y(-491622595)
        // The scroll lambda is rebuilt when slot 0 (the column scope, not sheet) reads "changed"
        // or when composer.f reports a different scrollState.
        val invalid = ((dirty and 0xe) == 4) or composer.f(scrollState)
        var scrollBlock = composer.M()
        if (invalid || scrollBlock == q0.l_2.a) {
            scrollBlock = ce.VerticalScrollModifier(scrollState, 2)
            composer.j0(scrollBlock)
        }
        val applyScroll = scrollBlock as Function1<Any?, Any?>
        composer.q(false)
        // ri.a_2.u receives fullScreen and the scroll lambda. Horizontal and vertical padding from
        // zd.f0_2 are added around the result.
        val columnModifier = androidx.compose.foundation.layout.a_2.k(
            ri.a_2.u(emptyModifier, fullScreen, applyScroll),
            zd.f0_2.a,
            verticalPadding,
        )
        val centerHorizontally = c1.d_2.n
        // Column layout node
        val columnPolicy = z.u_2.a(z.l_2.h(verticalPadding, c1.d_2.k), centerHorizontally, composer, 48)
        val compositeKeyHash = composer.T.hashCode()
        val localMap = composer.l()
        val materializedModifier = c1.a_2.c(columnModifier, composer)
        val nodeFactory = b2.i_2.b
        composer.c0()
        if (composer.S) {
            composer.k(nodeFactory)
        } else {
            composer.m0()
        }
        q0.z_2.z(columnPolicy, b2.i_2.f, composer)
        q0.z_2.z(localMap, b2.i_2.e, composer)
        val setCompositeKeyHash = b2.i_2.i
        if (composer.S || composer.M() != compositeKeyHash) {
            q0.a_2.q(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        q0.z_2.z(materializedModifier, b2.i_2.c, composer)
        composer.Y(-1596100152)
        // The composer.Y(...)/composer.q(false) pair brackets the if block, so the pair is emitted
        // whether or not the header runs.
        if (ob.f0_2.H(sheet)) {
            z.c_2.b(columnScope.b(emptyModifier, 1.0F, true), composer)
            val childFlags = ((dirty shr 9) and 0x70) or ((dirty shr 3) and 0xe)
            PackageButtons(sheet, modifier, composer, childFlags)
            // Align 0 with defaults 4 lets DescriptionText and SubtitleText replace the value with
            // 3.
            DescriptionText(sheet, modifier, 0, composer, childFlags, 4)
            z.c_2.b(columnScope.b(emptyModifier, 1.0F, true), composer)
            SubtitleText(sheet, modifier, 0, composer, childFlags, 4)
            z.c_2.b(columnScope.b(emptyModifier, 1.0F, true), composer)
        }
        composer.q(false)
        // Same slot moves as in PackageSelectionRow, except showDetails is false here. Its slot is
        // still marked with 0x180.
        AnimatedPackagesSection(
            sheet,
            showDetails,
            false,
            viewModel,
            modifier,
            composer,
            ((dirty shr 3) and 0xe) or 0x180 or ((dirty shr 6) and 0x70) or ((dirty shl 3) and 0x1c00) or
                (0xe000 and dirty),
        )
        composer.Y(-1596084908)
        // A trailing weighted spacer balances the leading ones, but only for full-screen sheets.
        if (ob.f0_2.H(sheet)) {
            z.c_2.b(columnScope.b(emptyModifier, 1.0F, true), composer)
        }
        composer.q(false)
        composer.q(true)
    }
    val scope = composer.s()
    if (scope != null) {
        scope.d = qf.u_2(sheet, viewModel, showDetails, modifier, changed, 1)
    }
}

/**
 * Same flow as SubtitleText, except it reads ob.f0_2.C(sheet).a and renders it in Typography.c at
 * FontWeight.m. The text is used without an empty-string fallback.
 */
fun DescriptionText(
    sheet: app.paywall.PaywallSheet,
    modifier: Modifier,
    textAlign: Int,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    var align = textAlign
    composer.a0(1979998300)
    var dirty = if ((changed and 6) == 0) (if (composer.f(sheet)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.f(modifier)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if ((defaults and 4) == 0 && composer.d(align)) 256 else 128)
    }
    if ((dirty and 0x93) == 146 && composer.B()) {
        composer.S()
    } else {
        composer.U()
        if ((changed and 1) != 0 && !composer.z()) {
            composer.S()
            if ((defaults and 4) != 0) {
                dirty = dirty and 0x380.inv()
            }
        } else if ((defaults and 4) != 0) {
            dirty = dirty and 0x380.inv()
            align = 3
        }
        composer.r()
        val style = (composer.j(m0.f3_2.a) as Typography).c
        val fontWeight = FontWeight.m
        // Flags follow the same layout as SubtitleText: modifier at 0x70 and align moved from
        // 0x380 to 0xe000000.
        we.e0_2.j(
            ob.f0_2.C(sheet).a,
            modifier,
            sheet.b.a(composer).b,
            style,
            0L,
            fontWeight,
            null,
            null,
            TextAlign(align),
            false,
            true,
            false,
            composer,
            (dirty and 0x70) or 0x30000 or ((dirty shl 18) and 0xe000000),
            54,
            720,
        )
    }
    val scope = composer.s()
    if (scope != null) {
        scope.d = qf.t_2(sheet, modifier, align, changed, defaults, 1)
    }
}

/**
 * Draws a background disc tinted with state.i at 0.3 alpha. A CHECK_CIRCLE icon in state.h is
 * added only when showCheck is true.
 */
fun SelectedCheckmark(
    showCheck: Boolean,
    state: app.template.TemplateColors,
    composer: Composer,
    changed: Int,
) {
    composer.a0(1250819500)
    val dirty = if ((changed and 6) == 0) (if (composer.g(showCheck)) 4 else 2) or changed else changed
    // The state slot is folded in only when the caller left it empty. The result feeds the skip
    // check directly and is not kept.
    if (((if ((changed and 0x30) == 0) dirty or (if (composer.f(state)) 32 else 16) else dirty) and 0x13) == 18 &&
        composer.B()
    ) {
        composer.S()
    } else {
        val boxModifier = androidx.compose.foundation.a_2.b(
            xk.i_2.s(androidx.compose.foundation.layout.d_2.h(c1.o_2.a, qf.v_2.c), f0.g_2.a),
            j1.q_2.b(0.3F, state.i),
            j1.h0_2.a,
        )
        // Box layout node
        val measurePolicy = z.q_2.e(c1.d_2.a, false)
        val compositeKeyHash = composer.T.hashCode()
        val localMap = composer.l()
        val materializedModifier = c1.a_2.c(boxModifier, composer)
        val nodeFactory = b2.i_2.b
        composer.c0()
        if (composer.S) {
            composer.k(nodeFactory)
        } else {
            composer.m0()
        }
        q0.z_2.z(measurePolicy, b2.i_2.f, composer)
        q0.z_2.z(localMap, b2.i_2.e, composer)
        val setCompositeKeyHash = b2.i_2.i
        if (composer.S || composer.M() != compositeKeyHash) {
            q0.a_2.q(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        q0.z_2.z(materializedModifier, b2.i_2.c, composer)
        // The Y/q(false) pair surrounds the optional icon, so the group is closed whether or not
        // it is emitted.
        composer.Y(1030128935)
        if (showCheck) {
            of.b_2.d(app.paywall5.IconType.CHECK_CIRCLE, null, state.h, composer, 6, 2)
        }
        composer.q(false)
        composer.q(true)
    }
    val scope = composer.s()
    if (scope != null) {
        scope.d = qf.o_2(showCheck, state, changed, 0)
    }
}

/**
 * A single package button. Its colours, border and semantics depend on whether packageState equals
 * the currently selected value in sheet.c. A click runs a cached lambda built over viewModel,
 * sheet and packageState.
 */
fun PackageSelectButton(
    sheet: app.paywall.PaywallSheet,
    packageState: hf.PackageInfo,
    viewModel: app.paywall.PaywallViewModel,
    modifier: Modifier,
    composer: Composer,
    changed: Int,
) {
    composer.a0(1238280660)
    val columnScope = z.w_2.a
    var dirty = if ((changed and 6) == 0) (if (composer.f(columnScope)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.f(sheet)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.f(packageState)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.f(viewModel)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.f(modifier)) 16384 else 8192)
    }
    if ((dirty and 0x2493) == 9362 && composer.B()) {
        composer.S()
    } else {
        val metadata = sheet.b.a(composer)
        // Selection is decided by equality, so a distinct but equal PackageInfo counts as
        // selected.
        val isSelected = packageState == sheet.c.value
        val alpha = ob.f0_2.L(viewModel, composer)
        val containerColor = ob.f0_2.M(sheet, packageState, metadata.i, metadata.a, composer)
        val contentColor = ob.f0_2.M(sheet, packageState, metadata.h, metadata.b, composer)
        // Selected buttons have no border. Unselected ones get a stroke of width zd.f0_2.e in
        // metadata.b at 0.3 alpha.
        val border: u.m_2? = if (isSelected) {
            null
        } else {
            IndexByteEncoder.borderStroke(zd.f0_2.e, j1.q_2.b(0.3F, metadata.b))
        }
        val buttonModifier = columnScope.a(
            ri.a_2.h(androidx.compose.foundation.layout.d_2.b(modifier, 1.0F), alpha),
            c1.d_2.m,
        )
        composer.Y(1055888883)
        // The semantics lambda captures isSelected, so it is rebuilt only when composer.g reports
        // that the flag changed.
        val selectionChanged = composer.g(isSelected)
        var semanticsBlock = composer.M()
        val empty = q0.l_2.a
        if (selectionChanged || semanticsBlock == empty) {
            semanticsBlock = qf.p_2(0, isSelected)
            composer.j0(semanticsBlock)
        }
        val semanticsProperties = semanticsBlock as Function1<Any?, Any?>
        composer.q(false)
        val semanticsModifier = j2.m_2.a(buttonModifier, false, semanticsProperties)
        val packageId = packageState.a.a
        // The tag is "SelectButton_" followed by packageState.a.a. For an id of "monthly" it
        // becomes "SelectButton_monthly".
        val taggedModifier = androidx.compose.ui.platform.a_2.a(semanticsModifier, "SelectButton_" + packageId)
        val buttonColors = m0.y_2.a(containerColor, contentColor, composer, 12)
        val shape = f0.g_2.a(zd.f0_2.d)
        val verticalPadding = zd.f0_2.b
        val horizontalPadding = zd.f0_2.a
        val contentPadding = z.r0_2(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
        composer.Y(1055893998)
        // The click lambda is rebuilt when sheet (0x70 == 32), viewModel (0x1c00 == 2048) or
        // packageState (0x380 == 256) is marked changed.
        val invalid = (if ((dirty and 0x70) == 32) 1 else 0) or
            (if ((dirty and 0x1c00) == 2048) 1 else 0) or
            (if ((dirty and 0x380) != 256) 0 else 1)
        var clickBlock = composer.M()
        if (invalid != 0 || clickBlock == empty) {
            clickBlock = qf.q_2(viewModel, sheet, packageState, 0)
            composer.j0(clickBlock)
        }
        val onClick = clickBlock as Function0<Any?>
        composer.q(false)
        m0.t1_2.b(
            onClick,
            taggedModifier,
            false,
            shape,
            buttonColors,
            null,
            border,
            contentPadding,
            y0.i_2.d(760289252, qf.r_2(packageState, contentColor, isSelected, sheet), composer),
            composer,
            805306368,
            292,
        )
    }
    val scope = composer.s()
    if (scope != null) {
        scope.d = qf.s_2(sheet, packageState, viewModel, modifier, changed, 0)
    }
}

/**
 * Builds a JSON object in two steps: offer.a goes under "identifier" through nj.h_2.J, then the
 * value of qe.j0_2(18, offer, productsSource) goes under "products" through nj.h_2.K.
 */
fun buildProductsObject(
    offer: xb.e1_2,
    productsSource: ve.r_2,
): JsonObject {
    val builder = qj.z_2()
    nj.h_2.J(builder, "identifier", offer.a)
    nj.h_2.K(builder, "products", qe.j0_2(18, offer, productsSource))
    return builder.a()
}

/**
 * Suspends until the listener given to a.m triggers one of the two CompletionLambda objects, which
 * are built over the same continuation with tags 12 and 13. Cancelling the coroutine ends the
 * wait.
 */
suspend fun xb.a2_2.awaitFetch(fetchPolicy: xb.i_2): Any? =
    suspendCancellableCoroutine { continuation ->
        val onSuccess = billing.callbacks.CompletionLambda(continuation, 12)
        val onError = billing.callbacks.CompletionLambda(continuation, 13)
        val listener = xb.o0_2(onError, onSuccess, 2)
        a.m(fetchPolicy, true, listener)
    }

/**
 * Values made by toTextUnit carry 4294967296 (bit 32) in the upper word, so they pass this check.
 * A value whose bits 32–39 are all zero goes to z2.i_2.a with the message.
 */
fun checkSpecified(l: Long) {
    // The upper type bits are empty for an unspecified value
    if ((l and 0xff00000000L) == 0L) {
        z2.i_2.a("Cannot perform operation for Unspecified type.")
    }
}

fun checkRadix(i1: Int) {
    // The accepted range is 2 to 36 inclusive. For example, 1 and 37 both throw
    // IllegalArgumentException.
    if (2 > i1 || i1 >= 37) {
        throw IllegalArgumentException("radix $i1 was not in valid range ${IntRange(2, 36)}")
    }
}

/**
 * When z3 is true, the two characters are compared by their upper-case forms and then by the
 * lower-case forms of those. The second step catches characters whose upper cases differ but whose
 * lower cases agree.
 */
fun charsEqual(
    c2: Char,
    c3: Char,
    z3: Boolean,
): Boolean {
    if (c2 == c3) {
        return true
    } else {
        if (!z3) {
            return false
        }
    }

    val upperCase = c2.uppercaseChar()
    val lowerCase = c3.uppercaseChar()

    if (upperCase == lowerCase) {
        return true
    }
    return upperCase.lowercaseChar() == lowerCase.lowercaseChar()
}

fun orientationFlags(
    e0: FontWeight,
    i1: Int,
): Int {
    // Bit 0 is set when e0 compares at or above FontWeight.d, bit 1 when i1 is 1; both together give
    // 3
    val e4 = (e0.a(FontWeight.d) >= 0) == true
    val e5 = (i1 == 1) == true

    if (e5 && e4) {
        return 3
    }
    if (e4) {
        return 1
    }
    if (e5) {
        return 2
    }
    return 0
}

/**
 * Both overloads narrow to Float and pack it with bit 32 set. packFloatBits masks the raw bits to
 * the low word, so a negative float cannot overwrite that upper bit. For example, -1f gives
 * 0xBF800000 rather than 0xFFFFFFFFBF800000.
 */
fun Double.toTextUnit(): Long = this.toFloat().packFloatBits(4294967296L)

fun Int.toTextUnit(): Long = this.toFloat().packFloatBits(4294967296L)

/**
 * The cast throws ClassCastException for any KClass implementation that is not a
 * ClassBasedDeclarationContainer.
 */
fun kotlin.reflect.KClass<*>.toJavaClass(): Class<*> = (this as kotlin.jvm.internal.ClassBasedDeclarationContainer).jClass

/**
 * Maps primitive classes to their boxed counterparts. For example, the class of Int yields
 * java.lang.Integer. Non-primitive classes, such as String, are returned unchanged.
 */
fun kotlin.reflect.KClass<*>.toWrapperClass(): Class<*> {
    val javaClass = (this as kotlin.jvm.internal.ClassBasedDeclarationContainer).jClass
    if (!javaClass.isPrimitive) return javaClass
    return when (javaClass.name) {
        "boolean" -> Boolean::class.javaObjectType
        "byte" -> Byte::class.javaObjectType
        "char" -> Character::class.javaObjectType
        "short" -> Short::class.javaObjectType
        "int" -> Integer::class.javaObjectType
        "float" -> Float::class.javaObjectType
        "long" -> Long::class.javaObjectType
        "double" -> Double::class.javaObjectType
        "void" -> Void::class.javaObjectType
        else -> javaClass
    }
}

/**
 * Returns the text between m2.n0_2.e(selection) and m2.n0_2.d(selection), read from the a and b
 * fields of the value.
 */
fun TextFieldValue.getSelectedText(): AnnotatedString {
    val text = a
    val selection = b
    return text.subSequence(m2.n0_2.e(selection), m2.n0_2.d(selection))
}

fun TextFieldValue.takeAfterCursor(i1: Int): AnnotatedString {
    val text = a
    val selection = b
    // The end index is clamped to the text length. For example, with length 10, a position of 8
    // and i1 = 5, the end is min(13, 10) = 10, so only two characters are returned.
    return text.subSequence(m2.n0_2.d(selection), kotlin.math.min(m2.n0_2.d(selection) + i1, a.b.length))
}

fun TextFieldValue.takeBeforeCursor(i1: Int): AnnotatedString {
    val text = a
    val selection = b
    // The start index is clamped at 0. For example, a position of 2 with i1 = 5 gives the range 0
    // to 2.
    return text.subSequence(kotlin.math.max(0, m2.n0_2.e(selection) - i1), m2.n0_2.e(selection))
}

/**
 * Takes a code point and tests the category from Character.getType against seven listed values.
 */
fun Int.isPunctuation(): Boolean = when (java.lang.Character.getType(this)) {
    20, 21, 22, 23, 24, 29, 30 -> true
    else -> false
}

/**
 * The nine listed code points are checked only when the category test fails, so they add to the
 * isPunctuation set rather than replacing it.
 */
fun Int.isPunctuationOrSymbol(): Boolean = when (java.lang.Character.getType(this)) {
    20, 21, 22, 23, 24, 29, 30 -> true
    else -> when (this) {
        36, 43, 60, 61, 62, 94, 96, 124, 126 -> true
        else -> false
    }
}

/**
 * isSpaceChar also covers Unicode space separators that Character.isWhitespace leaves out, such as
 * the no-break space.
 */
fun Char.isWhitespaceChar(): Boolean {
    val c = this
    return Character.isWhitespace(c) || Character.isSpaceChar(c)
}

/**
 * Five fixed code points match directly. Any other code point matches when Character.getType
 * returns 12.
 */
fun Int.isBlank(): Boolean = when (this) {
    9, 10, 12, 13, 32 -> true
    else -> java.lang.Character.getType(this) == 12
}

/**
 * A null receiver always yields false. Otherwise the field c must equal segment.a, and whether
 * t.h_2.b(segment.b, 3) holds must equal whether the operator is ARRAY_CONTAINS or
 * ARRAY_CONTAINS_ANY.
 */
fun ta.l_2?.matchesFieldFilter(segment: wa.d_2): Boolean {
    if (this != null) {
        val operator = a
        if (c.equals(segment.a)) {
            val isArrayOperator = operator == ta.k_2.ARRAY_CONTAINS || operator == ta.k_2.ARRAY_CONTAINS_ANY
            // This comparison ties the two cases together: array operators match only segments
            // where the check holds, and all other operators only segments where it does not.
            if (t.h_2.b(segment.b, 3) == isArrayOperator) {
                return true
            }
        }
    }
    return false
}

fun ta.v_2.matchesFilterPair(segment: wa.d_2): Boolean {
    val field = b
    val direction = a
    val segmentField = segment.a
    val kind = segment.b
    // The field must be equal, and kind and direction must both pass t.h_2.b with 1, or both pass
    // it with 2. A mixed pair fails.
    return field.equals(segmentField) &&
        (t.h_2.b(kind, 1) && t.h_2.b(direction, 1) || t.h_2.b(kind, 2) && t.h_2.b(direction, 2))
}

// Combines the float's raw bits with the type bits held in the upper word
fun Float.packFloatBits(l: Long): Long = l or (this.toRawBits().toLong() and 0xFFFFFFFFL)

fun parseVersion(versionString: String?): v5.h_2? {
    if (versionString != null && !versionString.isBlank()) {
        // Minor and patch are required, so "1.2" does not match and returns null. An optional
        // "-suffix" becomes the description. For example, "1.2.3-beta" gives (1, 2, 3, "beta").
        val matcher = Pattern.compile("(\\d+)(?:\\.(\\d+))(?:\\.(\\d+))(?:-(.+))?").matcher(versionString)
        if (matcher.matches()) {
            val majorText = matcher.group(1)
            if (majorText != null) {
                // A digit run too large for Int makes Integer.parseInt throw
                // NumberFormatException, which is not caught here.
                val major = Integer.parseInt(majorText)
                val minorText = matcher.group(2)
                if (minorText != null) {
                    val minor = Integer.parseInt(minorText)
                    val patchText = matcher.group(3)
                    if (patchText != null) {
                        val patch = Integer.parseInt(patchText)
                        // Without a suffix, the description is an empty string rather than null.
                        val description = if (matcher.group(4) != null) matcher.group(4) else ""
                        return v5.h_2(major, minor, patch, description)
                    }
                }
            }
        }
    }
    return null
}

/**
 * Divides the amount held in b (treated as micros) and returns a new Price. The new Price keeps
 * the unrounded micros but shows a string rounded down to the currency's fraction digits.
 */
fun Price.divideBy(divisor: Double, locale: Locale): Price {
    val amountMicros = (b / divisor).toLong()
    val currencyCode = c
    // Currency.getInstance throws IllegalArgumentException for a code it does not recognise.
    val currency = Currency.getInstance(currencyCode)
    var fractionDigits = currency.defaultFractionDigits
    // Java reports -1 fraction digits for some currencies, so the value is clamped to 0 before it
    // is used as an exponent.
    if (fractionDigits < 0) {
        fractionDigits = 0
    }
    val amount = amountMicros / 1E06
    val pow = Math.pow(10.0, fractionDigits.toDouble())
    // The amount is rounded down, not to nearest. For example, b = 9,990,000 and divisor 12 give
    // 832,500 micros, that is 0.8325, which is shown as 0.83 for a currency with two fraction
    // digits.
    val rounded = Math.floor(amount * pow) / pow
    val currencyFormat = NumberFormat.getCurrencyInstance(locale)
    currencyFormat.currency = currency
    currencyFormat.maximumFractionDigits = fractionDigits
    currencyFormat.minimumFractionDigits = fractionDigits
    val formatted = currencyFormat.format(rounded)
    return Price(amountMicros, formatted, currencyCode)
}

// Converts a value into a form that org.json accepts, or null when it cannot
fun wrapJson(value: Any?): Any? {
    // A null input becomes JSONObject.NULL. The null return at the end means "cannot convert",
    // which keeps the two cases apart.
    if (value == null) {
        return JSONObject.NULL
    }
    if (value is JSONArray) {
        return value
    }
    if (value is JSONObject) {
        return value
    }
    if (value == JSONObject.NULL) {
        return value
    }
    try {
        // Collections, arrays and maps are converted element by element through recursion. Any
        // exception inside is caught below, so the whole value becomes null instead of partly
        // converted.
        if (value is Collection<*>) {
            val array = JSONArray()
            for (element in value) {
                array.put(wrapJson(element))
            }
            return array
        }
        // Java arrays, including primitive arrays, are read through reflection because they do not
        // implement Collection.
        if (value.javaClass.isArray) {
            val array = JSONArray()
            val length = java.lang.reflect.Array.getLength(value)
            for (index in 0 until length) {
                array.put(wrapJson(java.lang.reflect.Array.get(value, index)))
            }
            return array
        }
        if (value is Map<*, *>) {
            val jsonObject = JSONObject()
            for (entry in value.entries) {
                // A map key that is not a String makes the cast throw. The exception is caught,
                // and the map converts to null.
                jsonObject.put(entry.key as String, wrapJson(entry.value))
            }
            return jsonObject
        }
        if (value is Boolean || value is Byte || value is Char || value is Double ||
            value is Float || value is Int || value is Long || value is Short
        ) {
            return value
        }
        if (value is String) {
            return value
        }
        // Other objects whose class lives in a "java." package are converted to their toString()
        // text. Objects from any other package fall through to null.
        if (value.javaClass.getPackage().name.startsWith("java.")) {
            return value.toString()
        }
    } catch (e: Exception) {
    }
    return null
}

/**
 * Writes a tag number for the value's kind, then its contents. Strings, byte arrays, arrays and
 * maps finish with a 2, so a prefix cannot match a longer value.
 */
fun writeIndexValue(value: ob.Value, encoder: IndexByteEncoder) {
    when (t.h_2.e(value.U())) {
        0 -> {
            encoder.writeLong(5)
        }
        1 -> {
            encoder.writeLong(10)
            encoder.writeLong(if (value.I()) 1L else 0L)
        }
        2 -> {
            encoder.writeLong(15)
            // Integers (case 2) and doubles (case 3) share tag 15 and are both written as doubles,
            // so 1 and 1.0 produce identical output.
            encoder.writeDouble(value.P().toDouble())
        }
        3 -> {
            val number = value.L()
            // NaN gets tag 13 with no payload, which sets it apart from every other number.
            if (number.isNaN()) {
                encoder.writeLong(13)
                return
            }
            encoder.writeLong(15)
            // -0.0 == 0.0 is true for doubles, so both zeros are written as 0.0 and encode the
            // same way.
            if (number == -0.0) {
                encoder.writeDouble(0.0)
                return
            }
            encoder.writeDouble(number)
        }
        4 -> {
            val timestamp = value.T()
            encoder.writeLong(20)
            encoder.writeLong(timestamp.x().toLong())
            encoder.writeLong(timestamp.w().toLong())
        }
        5 -> {
            val text = value.S()
            encoder.writeLong(25)
            encoder.writeString(text)
            encoder.writeLong(2L)
        }
        6 -> {
            encoder.writeLong(30)
            encoder.writeBytes(value.J())
            encoder.writeLong(2L)
        }
        7 -> {
            val reference = value.R()
            encoder.writeLong(37)
            val path = wa.m_2.n(reference)
            val size = path.a.size
            // The first five segments hold the project and database prefix
            for (index in 5 until size) {
                val segment = path.j(index)
                encoder.writeLong(60)
                encoder.writeString(segment)
            }
        }
        8 -> {
            val geoPoint = value.O()
            encoder.writeLong(45)
            encoder.writeDouble(geoPoint.w())
            encoder.writeDouble(geoPoint.x())
        }
        9 -> {
            val array = value.H()
            encoder.writeLong(50)
            // Elements are encoded recursively in list order, and the array ends with the closing
            // 2.
            for (element in array.a() as List<ob.Value>) {
                writeIndexValue(element, encoder)
            }
            encoder.writeLong(2L)
        }
        10 -> {
            // When the map's "__type__" entry equals wa.r_2.e, only Int.MAX_VALUE is written and
            // the map's contents are ignored.
            if (wa.r_2.e == value.Q().w()["__type__"]) {
                encoder.writeLong(Int.MAX_VALUE.toLong())
                return
            }
            // For values accepted by wa.r_2.x, the output is tag 53, the count from the "value"
            // array's y(), the key "value" with tag 25, and then that array encoded recursively.
            if (wa.r_2.x(value)) {
                val fields = value.Q().w()
                encoder.writeLong(53)
                val dimensions = (fields["value"] as ob.Value).H().y()
                encoder.writeLong(15)
                encoder.writeLong(dimensions.toLong())
                encoder.writeLong(25)
                encoder.writeString("value")
                writeIndexValue(fields["value"] as ob.Value, encoder)
                return
            }
            val mapValue = value.Q()
            encoder.writeLong(55)
            // Entries are written in the iteration order of the map returned by w(), each as tag
            // 25, the key, and then the value.
            for (entry in mapValue.w().entries) {
                val key = entry.key as String
                val entryValue = entry.value as ob.Value
                encoder.writeLong(25)
                encoder.writeString(key)
                writeIndexValue(entryValue, encoder)
            }
            encoder.writeLong(2L)
        }
        else -> throw IllegalArgumentException("unknown index value type " + g0.d1_2.q(value.U()))
    }
}

/**
 * Checks only the first `count` entries and throws NullPointerException naming the first null
 * index. A count larger than the array makes the indexing throw ArrayIndexOutOfBoundsException.
 */
fun checkElementsNotNull(count: Int, elements: Array<Any?>) {
    for (index in 0 until count) {
        if (elements[index] == null) {
            throw NullPointerException("at index $index")
        }
    }
}

/**
 * True only for FULL_SCREEN; every other variant returns false.
 */
fun TemplateVariant.isFullScreen(): Boolean = this == TemplateVariant.FULL_SCREEN

/**
 * Declares only the abstract get(); subclasses decide what it returns.
 */
abstract class PaywallUtils {
    abstract fun get(): Any?
}
