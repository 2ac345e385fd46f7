// The paywall library's colour fill under its obfuscated names, as its compiled drawing and switch
// read it: a solid colour (l_2, packed) or a brush (k_2); a background style is one too.
package me

interface Fill

class l_2(@JvmField val a: Long) : Fill

class k_2(@JvmField val a: androidx.compose.ui.graphics.Brush) : Fill

/** A colour style as a stack's style holds it (h_2): here a resolved colour (e_2). */
interface h_2

class e_2(@JvmField val a: styles.ColorStyles) : h_2
