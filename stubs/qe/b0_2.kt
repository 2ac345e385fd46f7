// The paywall library's stack component style under its obfuscated name: a carousel's page
// (app.checkout2.b0_2: its stack, its size d, its shape i).
package qe

typealias b0_2 = app.checkout2.b0_2

/** A decoration resolved: its colour (a), shape (b), border (c) and shadow (d). */
class x_2(@JvmField val a: me.n_2, @JvmField val b: Any?, @JvmField val c: me.j?, @JvmField val d: me.e0_2?)
