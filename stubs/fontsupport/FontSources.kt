// Stand-in for the purchases SDK core's choice of where a paywall font comes from: a downloadable
// font comes from the web, any other is bundled.
package fontsupport

object FontSources {
    @JvmStatic
    fun sourceOf(font: Any?): fontkinds.FontSource = if (font is purchasesmodel.DownloadableFont) fontkinds.WebFont else fontkinds.BundledFont
}
