// The paywall library's stack component style under its obfuscated name: a carousel's page
// (app.checkout2.b0_2: its stack, its size d, its shape i).
package qe

typealias b0_2 = app.checkout2.b0_2
