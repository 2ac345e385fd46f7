// Stand-in for the purchases SDK core's kinds of font source: one to download from the web.
package fontkinds

interface FontSource

object WebFont : FontSource

object BundledFont : FontSource
