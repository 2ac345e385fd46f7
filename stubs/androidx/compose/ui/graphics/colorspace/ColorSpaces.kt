// Stand-in for Compose's colour spaces: only sRGB, in which the stand-in's colours are.
package androidx.compose.ui.graphics.colorspace

abstract class ColorSpace(val name: String)

object ColorSpaces {
    val Srgb: ColorSpace = object : ColorSpace("sRGB IEC61966-2.1") {}
}
