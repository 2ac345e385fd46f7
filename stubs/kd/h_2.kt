// The purchases SDK core's web redemption outcome under its obfuscated name.
package kd

typealias h_2 = callbacks.Defaults
