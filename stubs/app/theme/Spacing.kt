// Stand-in for the paywall library's theme dimensions: the corner radius of a legacy template's
// rounded sheets, in dp.
package app.theme

object Spacing {
    const val cornerRadius = 20f
}
