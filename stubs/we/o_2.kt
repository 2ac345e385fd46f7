// The paywall's restore and purchase click actions under the obfuscated name the legacy footer uses.
package we

typealias o_2 = app.paywall5.RestoreClickAction

/** The legacy templates' icons. */
typealias p0_2 = app.paywall5.IconType

/** A footer link's label content (the labels by their string ids). */
typealias n_2 = app.paywall5.SemanticsButtonContent
