/*
 * Parses markdown with commonmark, including the strikethrough extension, and draws the resulting
 * block tree as Compose UI. Control enters at renderMarkdown, which parses the text, picks the gap
 * between blocks and hands the Document to renderDocument; renderChildren then dispatches each
 * top-level block by type. Both list renderers go through renderListBlock, which recurses into
 * nested lists and passes every other item child to a lambda that draws the marker or number.
 * Every text renderer flattens its inline nodes with appendNodeText into one AnnotatedString, and
 * most then draw it through renderAnnotatedText.
 */
package app.paywall5

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp
import org.commonmark.ext.gfm.strikethrough.Strikethrough
import org.commonmark.ext.gfm.strikethrough.StrikethroughExtension
import org.commonmark.node.Block
import org.commonmark.node.BlockQuote
import org.commonmark.node.BulletList
import org.commonmark.node.Code
import org.commonmark.node.Document
import org.commonmark.node.Emphasis
import org.commonmark.node.FencedCodeBlock
import org.commonmark.node.HardLineBreak
import org.commonmark.node.Heading
import org.commonmark.node.Link
import org.commonmark.node.ListBlock
import org.commonmark.node.Node
import org.commonmark.node.OrderedList
import org.commonmark.node.Paragraph
import org.commonmark.node.SoftLineBreak
import org.commonmark.node.StrongEmphasis
import org.commonmark.node.Text as TextNode
import org.commonmark.parser.Parser
import ui.thenIf

/**
 * Compose rendering functions for parsed markdown AST nodes.
 */

/** Markdown parser with strikethrough support. */
val parserOptions: Parser = Parser.builder()
    .extensions(listOf(StrikethroughExtension.create()))
    .build()

/** Renders all child blocks of a container as Compose elements. */
@Composable
fun renderChildren(
    container: Block,
    color: Color,
    textStyle: TextStyle,
    fontSize: TextUnit,
    fontWeight: FontWeight?,
    fontFamily: FontFamily?,
    textAlign: TextAlign?,
    linksEnabled: Boolean,
    fillWidth: Boolean,
    applyFontSize: Boolean,
) {
    // Walks the sibling chain from firstChild through next. Block types with no branch below, such
    // as indented code blocks or thematic breaks, emit nothing.
    var child = container.firstChild
    while (child != null) {
        when (child) {
            is BlockQuote -> renderBlockQuote(child, color, linksEnabled, fontWeight)
            is Heading -> renderHeading(child, color, textStyle, fontSize, fontWeight, fontFamily, textAlign, linksEnabled, fillWidth, applyFontSize)
            is Paragraph -> renderParagraph(child, color, textStyle, fontSize, fontWeight, fontFamily, textAlign, linksEnabled, fillWidth, applyFontSize)
            is FencedCodeBlock -> renderCodeBlock(child)
            is BulletList -> renderBulletList(child, color, textStyle, fontSize, fontWeight, fontFamily, textAlign, linksEnabled, fillWidth)
            is OrderedList -> renderOrderedList(child, color, textStyle, fontSize, fontWeight, fontFamily, textAlign, linksEnabled, fillWidth)
            else -> { /* unsupported node types skipped */ }
        }
        child = child.next
    }
}

/** Renders a block quote as italic text with a bar drawn along its start edge. */
@Composable
fun renderBlockQuote(
    node: BlockQuote,
    color: Color,
    linksEnabled: Boolean,
    fontWeight: FontWeight?,
    modifier: Modifier = Modifier,
) {
    // Keyed on color, so the lambda is rebuilt only when the color changes. It paints a 4dp-wide
    // bar the full height of the box at its start edge.
    val drawQuoteBar = remember<DrawScope.() -> Unit>(color) {
        { drawRect(color = color, size = Size(4.dp.toPx(), size.height)) }
    }
    // drawBehind comes before padding, so the bar spans the whole box including the vertical
    // padding. The 16dp start padding keeps the text clear of the 4dp bar.
    Box(modifier = Modifier.drawBehind(drawQuoteBar).padding(start = 16.dp, top = 4.dp, bottom = 4.dp)) {
        val quoteText = buildAnnotatedString {
            // The quote uses the theme's bodyLarge with italics; the caller's textStyle, fontSize
            // and fontFamily are not applied. Paragraphs inside the quote are joined by newlines
            // in appendNodeText, and block children with no branch there, such as lists, add no
            // text.
            pushStyle(MaterialTheme.typography.bodyLarge.toSpanStyle().merge(SpanStyle(fontStyle = FontStyle.Italic)))
            appendNodeText(node, color, linksEnabled, fontWeight)
            pop()
        }
        // The modifier parameter goes to the Text, not to the Box that carries the bar.
        Text(text = quoteText, modifier = modifier)
    }
}

/** Renders a bullet list, prefixing each item with the list's bullet marker. */
@Composable
fun renderBulletList(
    node: BulletList,
    color: Color,
    textStyle: TextStyle,
    fontSize: TextUnit,
    fontWeight: FontWeight?,
    fontFamily: FontFamily?,
    textAlign: TextAlign?,
    linksEnabled: Boolean,
    fillWidth: Boolean,
) {
    // The marker is the character the source used for this list, so "- a" renders as "- a".
    val bulletMarker = node.bulletMarker
    // Unlike renderParagraph, list items always apply fontSize, whatever the value of
    // applyFontSize.
    val itemStyle = textStyle.merge(
        TextStyle(
            color = color,
            fontSize = fontSize,
            fontWeight = fontWeight,
            fontFamily = fontFamily,
            textAlign = textAlign ?: TextAlign.Unspecified,
        )
    )
    // The lambda runs once for each non-list child of each item, so an item with two paragraphs
    // shows the marker before each of them.
    renderListBlock(node, color, textStyle, fontSize, fontWeight, fontFamily, textAlign, linksEnabled, fillWidth) { child ->
        Row {
            Text(text = "$bulletMarker ", style = itemStyle)
            // The child is usually the item's Paragraph, and appendNodeText appends that
            // paragraph's inline content.
            renderAnnotatedText(
                buildAnnotatedString { appendNodeText(child, color, linksEnabled, fontWeight) },
                itemStyle,
                fillWidth,
            )
        }
    }
}

/** Renders a document node: iterates all children. */
@Composable
fun renderDocument(
    node: Document,
    color: Color,
    textStyle: TextStyle,
    fontSize: TextUnit,
    fontWeight: FontWeight?,
    fontFamily: FontFamily?,
    textAlign: TextAlign?,
    linksEnabled: Boolean,
    fillWidth: Boolean,
    applyFontSize: Boolean,
) {
    renderChildren(node, color, textStyle, fontSize, fontWeight, fontFamily, textAlign, linksEnabled, fillWidth, applyFontSize)
}

/** Renders a heading node with appropriate typography scaling. */
@Composable
fun renderHeading(
    node: Heading,
    color: Color,
    textStyle: TextStyle,
    fontSize: TextUnit,
    fontWeight: FontWeight?,
    fontFamily: FontFamily?,
    textAlign: TextAlign?,
    linksEnabled: Boolean,
    fillWidth: Boolean,
    applyFontSize: Boolean,
    modifier: Modifier = Modifier,
) {
    // Maps heading levels 1 to 6 onto the Material 3 type scale: 1 to 3 use headline sizes, 4 to 6
    // use title sizes.
    val headingStyle = when (node.level) {
        1 -> MaterialTheme.typography.headlineLarge
        2 -> MaterialTheme.typography.headlineMedium
        3 -> MaterialTheme.typography.headlineSmall
        4 -> MaterialTheme.typography.titleLarge
        5 -> MaterialTheme.typography.titleMedium
        6 -> MaterialTheme.typography.titleSmall
        else -> {
            // Levels outside 1-6 are rendered as plain blocks
            renderChildren(node, color, textStyle, fontSize, fontWeight, fontFamily, textAlign, linksEnabled, fillWidth, applyFontSize)
            // Returns early, so an unmapped level gets neither the padded Box nor a heading style.
            return
        }
    }
    // Only headings whose parent is the Document get the 8dp gap below them.
    val bottomPadding = if (node.parent is Document) 8.dp else 0.dp
    Box(modifier = modifier.padding(bottom = bottomPadding)) {
        val headingText = buildAnnotatedString { appendNodeText(node, color, linksEnabled, fontWeight) }
        // The caller's textStyle is not merged here. fontSize is Unspecified, so the theme's
        // heading size is kept, while color, weight, family and alignment override the theme
        // style.
        renderAnnotatedText(
            headingText,
            headingStyle.merge(
                TextStyle(
                    color = color,
                    fontSize = TextUnit.Unspecified,
                    fontWeight = fontWeight,
                    fontFamily = fontFamily,
                    textAlign = textAlign ?: TextAlign.Unspecified,
                )
            ),
            fillWidth,
        )
    }
}

/**
 * Renders the items of a list block. Nested lists are rendered recursively,
 * every other item child is handed to [content].
 */
@Composable
fun renderListBlock(
    node: ListBlock,
    color: Color,
    textStyle: TextStyle,
    fontSize: TextUnit,
    fontWeight: FontWeight?,
    fontFamily: FontFamily?,
    textAlign: TextAlign?,
    linksEnabled: Boolean,
    fillWidth: Boolean,
    modifier: Modifier = Modifier,
    content: @Composable (Node) -> Unit,
) {
    // Top-level lists get bottom spacing; nested lists are indented instead
    val isTopLevel = node.parent is Document
    // The padding compounds because each nested Column sits inside its parent's Column. A
    // top-level list has 0dp indent, its child list 8dp, and a third level 16dp.
    val bottomPadding = if (isTopLevel) 8.dp else 0.dp
    val startPadding = if (isTopLevel) 0.dp else 8.dp
    Column(modifier = modifier.padding(start = startPadding, bottom = bottomPadding)) {
        // The outer loop steps through list items. The inner loop steps through each item's block
        // children.
        var item = node.firstChild
        while (item != null) {
            var child = item.firstChild
            while (child != null) {
                // Nested lists are dispatched here rather than through content, so they get no
                // marker or number from the enclosing list.
                when (child) {
                    is BulletList -> renderBulletList(child, color, textStyle, fontSize, fontWeight, fontFamily, textAlign, linksEnabled, fillWidth)
                    is OrderedList -> renderOrderedList(child, color, textStyle, fontSize, fontWeight, fontFamily, textAlign, linksEnabled, fillWidth)
                    else -> content(child)
                }
                child = child.next
            }
            item = item.next
        }
    }
}

/** Renders an ordered list, numbering items from the list's start number. */
@Composable
fun renderOrderedList(
    node: OrderedList,
    color: Color,
    textStyle: TextStyle,
    fontSize: TextUnit,
    fontWeight: FontWeight?,
    fontFamily: FontFamily?,
    textAlign: TextAlign?,
    linksEnabled: Boolean,
    fillWidth: Boolean,
) {
    // A plain local that the content lambda captures and increments. Because the lambda runs
    // during this composition, it counts items in order, and it restarts from startNumber each
    // time this function composes.
    var number = node.startNumber
    // Holds the last list item that received a label, compared by identity, so later children of
    // the same item get no number.
    var lastItem: Node? = null
    val delimiter = node.delimiter
    val itemStyle = textStyle.merge(
        TextStyle(
            color = color,
            fontSize = fontSize,
            fontWeight = fontWeight,
            fontFamily = fontFamily,
            textAlign = textAlign ?: TextAlign.Unspecified,
        )
    )
    renderListBlock(node, color, textStyle, fontSize, fontWeight, fontFamily, textAlign, linksEnabled, fillWidth) { child ->
        Row {
            // The counter advances once per item, on its first non-list child, so an item holding
            // two paragraphs takes one number. With startNumber 3 and delimiter '.', the labels
            // read "3. " then "4. ".
            val item = child.parent
            val label = if (item !== lastItem) {
                lastItem = item
                "${number++}$delimiter "
            } else {
                ""
            }
            // Children after an item's first get an empty label, which takes no width, so they are
            // not lined up under the item's text.
            Text(text = label, style = itemStyle)
            renderAnnotatedText(
                buildAnnotatedString { appendNodeText(child, color, linksEnabled, fontWeight) },
                itemStyle,
                fillWidth,
            )
        }
    }
}

/** Renders a paragraph node as styled annotated text. */
@Composable
fun renderParagraph(
    node: Paragraph,
    color: Color,
    textStyle: TextStyle,
    fontSize: TextUnit,
    fontWeight: FontWeight?,
    fontFamily: FontFamily?,
    textAlign: TextAlign?,
    linksEnabled: Boolean,
    fillWidth: Boolean,
    applyFontSize: Boolean,
) {
    Box {
        // With applyFontSize false, fontSize is left Unspecified and the size comes from
        // textStyle.
        val paragraphStyle = textStyle.merge(
            TextStyle(
                color = color,
                fontSize = if (applyFontSize) fontSize else TextUnit.Unspecified,
                fontWeight = fontWeight,
                fontFamily = fontFamily,
                textAlign = textAlign ?: TextAlign.Unspecified,
            )
        )
        val builder = AnnotatedString.Builder()
        // The style is pushed as a span and also passed as the Text style. toSpanStyle drops
        // paragraph-level attributes, so textAlign only takes effect through the Text style.
        builder.pushStyle(paragraphStyle.toSpanStyle())
        builder.appendNodeText(node, color, linksEnabled, fontWeight)
        builder.pop()
        renderAnnotatedText(builder.toAnnotatedString(), paragraphStyle, fillWidth)
    }
}

/** Renders a code block node in a monospace font with indentation. */
@Composable
fun renderCodeBlock(
    node: FencedCodeBlock,
    modifier: Modifier = Modifier,
) {
    // Code blocks ignore the color and text-style parameters; only the monospace family is set.
    val bottomPadding = if (node.parent is Document) 8.dp else 0.dp
    Box(modifier = modifier.padding(start = 8.dp, bottom = bottomPadding)) {
        Text(
            text = node.literal,
            style = TextStyle(fontFamily = FontFamily.Monospace),
        )
    }
}

/** Parses [text] as markdown and renders its blocks in a column. */
@Composable
fun renderMarkdown(
    text: String,
    modifier: Modifier = Modifier,
    color: Color,
    textStyle: TextStyle,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight?,
    fontFamily: FontFamily? = null,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    textAlign: TextAlign?,
    linksEnabled: Boolean = true,
    fillWidth: Boolean = false,
    applyFontSize: Boolean = true,
) {
    // The cast relies on the parser returning the Document root.
    val document = parserOptions.parse(text) as Document
    val density = LocalDensity.current
    // Blocks are spaced by the style's line height when it is given in sp
    val blockSpacing = if (textStyle.lineHeight.type == TextUnitType.Sp) {
        // toDp converts sp using the current density and font scale, so a line height of 24.sp at
        // font scale 1 gives a 24dp gap. An em or Unspecified line height gives 0dp.
        with(density) { textStyle.lineHeight.toDp() }
    } else {
        0.dp
    }
    // horizontalAlignment only shows for blocks narrower than the column, which is the case when
    // fillWidth is false.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(blockSpacing),
        horizontalAlignment = horizontalAlignment,
    ) {
        // The block composables emit straight into this Column, so spacedBy places the gap between
        // each pair of top-level blocks.
        renderDocument(document, color, textStyle, fontSize, fontWeight, fontFamily, textAlign, linksEnabled, fillWidth, applyFontSize)
    }
}

/** Renders annotated text with the given style, optionally filling the available width. */
@Composable
fun renderAnnotatedText(
    text: AnnotatedString,
    textStyle: TextStyle,
    fillWidth: Boolean,
    modifier: Modifier = Modifier,
) {
    // Without full width the Text is only as wide as its content, so textAlign shows only across
    // wrapped lines.
    Text(
        text = text,
        modifier = modifier.thenIf(fillWidth) { fillMaxWidth() },
        style = textStyle,
    )
}

/**
 * Appends the inline content of a node tree to an annotated string builder,
 * applying emphasis, code, link and strikethrough styles.
 */
fun AnnotatedString.Builder.appendNodeText(
    node: Node,
    color: Color,
    linksEnabled: Boolean,
    fontWeight: FontWeight?,
) {
    // Recurses through the inline tree. A node type with no branch below, such as an image, is
    // skipped together with its children.
    var child: Node? = node.firstChild
    while (child != null) {
        when (child) {
            is Paragraph -> {
                // A newline is added only when an earlier sibling exists, so paragraphs "a" and
                // "b" join as "a\nb" with no leading newline.
                if (child.previous != null) append('\n')
                appendNodeText(child, color, linksEnabled, fontWeight)
            }
            is TextNode -> append(child.literal)
            is Emphasis -> {
                pushStyle(SpanStyle(fontStyle = FontStyle.Italic))
                appendNodeText(child, color, linksEnabled, fontWeight)
                pop()
            }
            is StrongEmphasis -> {
                // Never make strong text lighter than the surrounding weight
                val strongWeight = if ((fontWeight?.weight ?: 0) <= FontWeight.Bold.weight) FontWeight.Bold else fontWeight
                pushStyle(SpanStyle(fontWeight = strongWeight))
                appendNodeText(child, color, linksEnabled, strongWeight)
                pop()
            }
            is Code -> {
                // The code literal is appended as it is, with no inline children to visit.
                pushStyle(TextStyle(fontFamily = FontFamily.Monospace).toSpanStyle())
                append(child.literal)
                pop()
            }
            is HardLineBreak, is SoftLineBreak -> append('\n')
            is Link -> {
                val linkNode: Link = child
                // When links are disabled, the link text still appears but with no URL annotation
                // and no underline.
                if (linksEnabled) {
                    val linkStyle = SpanStyle(color = color, textDecoration = TextDecoration.Underline)
                    // withLink attaches a URL annotation to the text appended inside it, styled in
                    // the text color with an underline, and a tap opens it through Compose's
                    // default link handling.
                    withLink(LinkAnnotation.Url(linkNode.destination, TextLinkStyles(style = linkStyle))) {
                        appendNodeText(linkNode, color, true, fontWeight)
                    }
                } else {
                    appendNodeText(linkNode, color, false, fontWeight)
                }
            }
            is Strikethrough -> {
                // The line-through span covers only the text appended before pop(), while nested
                // emphasis keeps its own styles.
                pushStyle(TextStyle(textDecoration = TextDecoration.LineThrough).toSpanStyle())
                appendNodeText(child, color, linksEnabled, fontWeight)
                pop()
            }
        }
        // Moves to the next inline sibling after the current child and all its descendants have
        // been appended.
        child = child.next
    }
}
