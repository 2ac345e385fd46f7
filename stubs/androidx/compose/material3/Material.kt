// Stand-in for Material 3 components: texts and buttons are emitted as nodes, a button with its
// onClick and enabled flag. Colours are plain values; nothing is drawn.
package androidx.compose.material3

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.layoutNode
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Node
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/** The scheme's colours, packed (ARGB in the low 32 bits), under the names compiled code reads. */
class ColorScheme(@JvmField val a: Long, @JvmField val b: Long, @JvmField val p: Long, @JvmField val q: Long) {
    val primary get() = Color(a)
    val onPrimary get() = Color(b)
    val surface get() = Color(p)
    val onSurface get() = Color(q)

    /** onBackground, as compiled code reads it; the stand-in's scheme gives it the onSurface colour. */
    @JvmField
    val o: Long = q
}

val LocalColorScheme = staticCompositionLocalOf { ColorScheme(0xFF3F51B5, 0xFFFFFFFF, 0xFFFAFAFA, 0xFF1C1C1C) }

/**
 * Text styles by role, under the letters compiled code reads (Material's order: display, headline,
 * title, body and label, each large, medium and small).
 */
class Typography(
    @JvmField val d: TextStyle, @JvmField val e: TextStyle, @JvmField val f: TextStyle,
    @JvmField val g: TextStyle, @JvmField val h: TextStyle, @JvmField val i: TextStyle,
    @JvmField val j: TextStyle, @JvmField val k: TextStyle, @JvmField val l: TextStyle,
    @JvmField val m: TextStyle
) {
    /** displaySmall */
    @JvmField
    val c = TextStyle(36f)

    val headlineLarge get() = d
    val headlineMedium get() = e
    val headlineSmall get() = f
    val titleLarge get() = g
    val titleMedium get() = h
    val titleSmall get() = i
    val bodyLarge get() = j
}

val LocalTypography = staticCompositionLocalOf {
    Typography(
        TextStyle(32f), TextStyle(28f), TextStyle(24f), TextStyle(22f), TextStyle(16f, FontWeight(500)), TextStyle(14f, FontWeight(500)),
        TextStyle(16f), TextStyle(14f), TextStyle(12f), TextStyle(14f, FontWeight(500))
    )
}

object MaterialTheme {
    val colorScheme: ColorScheme
        @Composable get() = LocalColorScheme.current

    val typography: Typography
        @Composable get() = LocalTypography.current
}

@Composable
fun Text(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Black,
    fontWeight: FontWeight? = null,
    textAlign: TextAlign? = null,
    style: TextStyle = TextStyle()
) {
    currentComposer.emit(Node("Text", modifier).apply { this.text = text })
}

/** A text with styled and linked ranges; its links are kept on the node. */
@Composable
fun Text(text: AnnotatedString, modifier: Modifier = Modifier, style: TextStyle = TextStyle()) {
    currentComposer.emit(Node("Text", modifier).apply {
        this.text = text.text
        links = text.links.map { text.text.substring(it.start, it.end) to it.item }
    })
}

data class ButtonColors(val containerColor: Color, val contentColor: Color)

/** Emits a button node that presses [onClick] while [enabled], holding what [content] emits. */
fun emitButton(onClick: () -> Unit, modifier: Modifier, enabled: Boolean, content: () -> Unit) {
    val node = Node("Button", modifier)
    node.onClick = onClick
    node.enabled = enabled
    currentComposer.emit(node, content)
}

object ButtonDefaults {
    @Composable
    fun buttonColors(containerColor: Color, contentColor: Color) = ButtonColors(containerColor, contentColor)

    @Composable
    fun textButtonColors(contentColor: Color) = ButtonColors(Color.Transparent, contentColor)
}

private object ButtonRow : RowScope

@Composable
fun Button(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: ButtonColors = ButtonDefaults.buttonColors(MaterialTheme.colorScheme.primary, MaterialTheme.colorScheme.onPrimary),
    content: @Composable RowScope.() -> Unit
) {
    emitButton(onClick, modifier, enabled) { ButtonRow.content() }
}

@Composable
fun TextButton(onClick: () -> Unit, colors: ButtonColors, content: @Composable RowScope.() -> Unit) =
    Button(onClick, Modifier, true, colors, content)

/** The screen's frame: the content, with the bottom bar after it. */
@Composable
fun Scaffold(
    modifier: Modifier = Modifier,
    bottomBar: @Composable () -> Unit = {},
    containerColor: Color = MaterialTheme.colorScheme.surface,
    content: @Composable (PaddingValues) -> Unit
) = layoutNode("Scaffold", modifier) {
    content(PaddingValues(0.dp))
    bottomBar()
}
