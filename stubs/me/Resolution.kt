// Stand-in for the paywall library's resolution of a partial's text, label, style, action and
// reference against the paywall's colour aliases: a colour is "#RRGGBB" / "#AARRGGBB" or the
// name of an alias; an alias the paywall does not define is an error. A colour as a fill (x_2.b).
package me

import android.graphics.Color as AndroidColor
import androidx.compose.ui.graphics.Color
import app.checkout2.PaywallAction
import nf.ErrorList
import nf.Failure
import nf.Outcome
import nf.Success
import paywall.ConfigError
import paywall.PaywallException
import styles.ColorStyles

class TextSpec(val value: String, val color: String?)
class LabelSpec(val text: TextSpec)
class StyleSpec(val background: String?)

data class Text(val value: String, val color: ColorStyles?)
sealed interface Label
data class TextLabel(val text: Text) : Label
data class Style(val background: ColorStyles?)
data class Action(val action: PaywallAction)
data class Reference(val id: String)

typealias Resolved<T> = Outcome<T, ErrorList<PaywallException>>

fun resolveColor(color: String, aliases: Map<String, ColorStyles>): Resolved<ColorStyles> =
    if (color.startsWith("#")) Success(ColorStyles(Color(AndroidColor.parseColor(color))))
    else aliases[color]?.let(::Success) ?: Failure(ErrorList(ConfigError("Color alias '$color' is not defined."), emptyList()))

fun resolveText(text: TextSpec, aliases: Map<String, ColorStyles>): Resolved<Text> =
    when (val color = text.color?.let { resolveColor(it, aliases) }) {
        is Failure -> color
        else -> Success(Text(text.value, (color as Success?)?.value))
    }

fun resolveLabel(label: LabelSpec, aliases: Map<String, ColorStyles>): Resolved<Label> =
    when (val text = resolveText(label.text, aliases)) {
        is Failure -> text
        is Success -> Success(TextLabel(text.value))
    }

fun resolveStyle(style: StyleSpec, aliases: Map<String, ColorStyles>): Resolved<Style> =
    when (val background = style.background?.let { resolveColor(it, aliases) }) {
        is Failure -> background
        else -> Success(Style((background as Success?)?.value))
    }

fun resolveAction(action: PaywallAction, aliases: Map<String, ColorStyles>): Resolved<Action> = Success(Action(action))

fun findReference(id: String, references: Map<String, Reference>): Reference? = references[id]

/** The reference, or the error that it is not in the paywall. */
fun requireFound(reference: Reference?): Outcome<Reference, PaywallException> =
    reference?.let(::Success) ?: Failure(ConfigError("A link refers to a component the paywall does not have."))

/**
 * The resolution of a decoration's parts against the paywall's colour aliases, as the compiled
 * code calls it: a colour (k: a "#..." string or an alias name, or a colour already), a border (h)
 * and a shadow (m), which carry their colours already.
 */
object x_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun k(color: Any?, aliases: Map<String, *>): Outcome<Any?, Any?> = when (color) {
        is String -> resolveColor(color, aliases as Map<String, ColorStyles>)
        else -> Success(color)
    }

    /** A colour resolved (k) as a colour style. */
    @JvmStatic
    fun g(color: Any?, aliases: Map<String, *>): Outcome<Any?, Any?> = when (val resolved = k(color, aliases)) {
        is Success -> Success(e_2(resolved.value as ColorStyles))
        else -> resolved
    }

    @JvmStatic
    fun h(border: styles.BorderSpec, aliases: Map<String, *>): Outcome<Any?, Any?> = Success(border)

    @JvmStatic
    fun m(shadow: styles.ShadowStyles, aliases: Map<String, *>): Outcome<Any?, Any?> = Success(shadow)

    /** A colour as a fill (b), as the themed switch reads its colours. */
    @JvmStatic
    fun b(color: ColorStyles, composer: androidx.compose.runtime.Composer): Fill = styles.BackgroundStyles(color)
}
