/*
 * A two-argument function object that does one of two unrelated jobs, chosen by the constructor
 * that built it. One is a Compose content body that wraps markdown text in border, padding and
 * background modifiers and renders it. The other handles one extra field of a zip entry and fills
 * in zip64 sizes and the header offset. Each field holds a different type for each variant and is
 * cast where it is used, so a read must match the variant the constructor set. In the zip variant
 * the Ref holders belong to the caller, which reads the updated values after each callback.
 */
package app.ui.zip

import c1.Color
import c1.Modifier
import j8.Item
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import m2.TextStyle
import me.ColorValue
import ui.paywall.FontSizes
import q0.Composer
import app.bridge2.FontStyle
import app.bridge2.FontWeight
import qd.BorderSpec
import ri.Background
import app.paywall5.MarkdownComposables
import wj.ZipReader
import androidx.compose.ui.text.style.TextAlign
import z.PaddingValues
import java.io.IOException
import java.io.Serializable

// Variant 0 draws the markdown text, variant 1 reads the zip64 extra field of a zip entry.
class ContentOrZip64Lambda : Lambda<Unit>, Function2<Any?, Any?, Unit> {
    @JvmField val variant: Int
    @JvmField val modifierOrSeen: Any
    @JvmField val configOrUncompressedSize: Any
    @JvmField val colorOrReader: Any
    @JvmField val nameOrCompressedSize: Serializable
    /**
     * In variant 0 this is passed straight to renderMarkdown. In variant 1 it is the smallest
     * zip64 field size that is accepted.
     */
    @JvmField val minLength: Long
    @JvmField val styleOrOffset: Any

    constructor(first: Modifier, second: Config, callbackDelegate: ColorValue, name: String, minLength: Long, extra: TextStyle) : super(2) {
        variant = 0
        modifierOrSeen = first
        configOrUncompressedSize = second
        colorOrReader = callbackDelegate
        nameOrCompressedSize = name
        this.minLength = minLength
        styleOrOffset = extra
    }

    constructor(seen64: Ref.BooleanRef, minLength: Long, uncompressedSize: Ref.LongRef, reader: ZipReader, compressedSize: Ref.LongRef, localHeaderOffset: Ref.LongRef) : super(2) {
        variant = 1
        modifierOrSeen = seen64
        this.minLength = minLength
        configOrUncompressedSize = uncompressedSize
        colorOrReader = reader
        nameOrCompressedSize = compressedSize
        styleOrOffset = localHeaderOffset
    }

    override fun invoke(first: Any?, second: Any?) {
        when (variant) {
            0 -> {
                val composer = first as Composer
                val changed = (second as Number).toInt()
                val config = configOrUncompressedSize as Config
                val textColor = config.textColor
                // If the low bits of changed equal 2 and the composer allows skipping, the earlier
                // output is kept and nothing is redrawn.
                if ((changed and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // The chain is built from the inside out: border on the given modifier, then
                    // outer padding, then the background with the default shape, then inner
                    // padding. Changing this order moves the background relative to the two
                    // paddings.
                    val mod = androidx.compose.foundation.layout.a_2.i(
                        Background.background(
                            androidx.compose.foundation.layout.a_2.i(
                                Item.withBorder(modifierOrSeen as Modifier, config.border.value as BorderSpec, textColor.value as Color, null, 4),
                                config.outerPadding.value as PaddingValues
                            ),
                            colorOrReader as ColorValue,
                            BackgroundDefaults.shape
                        ),
                        config.innerPadding.value as PaddingValues
                    )
                    val fontSize = FontSizes.of((config.fontSize.value as Number).toInt())
                    val fontStyle = config.fontStyle.value as FontStyle
                    val fontWeight = config.fontWeight.value as FontWeight
                    val pTextColor = textColor.value as Color
                    val textAlign = config.textAlign.value as TextAlign
                    val name = nameOrCompressedSize as String
                    val style = styleOrOffset as TextStyle
                    MarkdownComposables.renderMarkdown(name, mod, minLength, style, fontSize, fontStyle, fontWeight, pTextColor, textAlign, false, false, false, composer, 0, 0, 3584)
                }
            }
            else -> {
                // Tags other than 1 fall through untouched, so unknown extra fields are skipped.
                val tag = (first as Number).toInt()
                val size = (second as Number).toLong()
                val reader = colorOrReader as ZipReader
                // Tag 1 is the zip64 extended information extra field.
                if (tag == 1) {
                    val seen64 = modifierOrSeen as Ref.BooleanRef
                    // seen64 must be a single BooleanRef shared by every call for one entry, or a
                    // repeated zip64 field goes unnoticed.
                    if (seen64.element) {
                        throw IOException("bad zip: zip64 extra repeated")
                    }
                    // The flag is set before the length check, so a field that is too short still
                    // counts as seen.
                    seen64.element = true
                    // For example, with minLength 16, a field that declares a size of 8 throws
                    // here before any bytes are read.
                    if (size < minLength) {
                        throw IOException("bad zip: zip64 extra too short")
                    }
                    val uncompressedSize = configOrUncompressedSize as Ref.LongRef
                    val currentSize = uncompressedSize.element
                    // 0xffffffff is the zip marker meaning the real value is stored in the zip64
                    // field. Only marked values use a read, and the reads must stay in the order
                    // uncompressed, compressed, offset. For example, if the uncompressed size is
                    // 0xffffffff and the compressed size is 500, one read fills the uncompressed
                    // size and the compressed size stays 500.
                    uncompressedSize.element = if (currentSize == 0xffffffffL) reader.readOffset() else currentSize
                    val compressedSize = nameOrCompressedSize as Ref.LongRef
                    compressedSize.element = if (compressedSize.element == 0xffffffffL) reader.readOffset() else compressedSize.element
                    val localHeaderOffset = styleOrOffset as Ref.LongRef
                    localHeaderOffset.element = if (localHeaderOffset.element == 0xffffffffL) reader.readOffset() else localHeaderOffset.element
                }
            }
        }
    }
}
