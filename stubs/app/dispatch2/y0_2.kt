// Material 3's Icon as compiled, under the other obfuscated name the code calls.
package app.dispatch2

typealias y0_2 = m0.y0_2
