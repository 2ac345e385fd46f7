// The paywall library's background colour under the name its compiled modifiers take.
package me

/** A background colour, as a text component's content reads it. */
typealias ColorValue = styles.ColorStyles
