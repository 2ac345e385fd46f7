// The paywall library's images, borders and shadows as a paywall gives them, under the obfuscated
// names the compiled code uses (the stand-in's styles carry their colours already).
package qd

typealias h3_2 = components.ThemeImageUrls
typealias t1_2 = components.ImageUrls
typealias k_2 = styles.BorderSpec
typealias k2_2 = styles.ShadowStyles
