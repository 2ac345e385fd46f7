// The paywall library's size constraint that fills its axis, under its obfuscated name.
package qd

typealias w2_2 = app.paywall.properties.Fill
