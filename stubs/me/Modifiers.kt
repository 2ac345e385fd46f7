// The paywall library's border, background, colour and shadow styles under the obfuscated names
// its compiled modifiers take.
package me

typealias d0_2 = app.properties.BorderStyle

typealias m_2 = Fill

typealias d_2 = styles.ColorStyles

typealias i_2 = app.properties.ShadowStyle

/** A background colour, as a text component's content reads it. */
typealias ColorValue = styles.ColorStyles
