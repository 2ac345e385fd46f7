// The paywall library's component environment under the obfuscated name a carousel's page takes.
package nf

typealias i_2 = app.paywall.environment.ComponentEnvironment
