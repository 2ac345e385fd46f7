// The paywall library's component size (width, height) under its obfuscated name.
package qd

typealias u2_2 = app.paywall.properties.Size
