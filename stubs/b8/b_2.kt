// Kotlin's NoWhenBranchMatchedException under its obfuscated name.
package b8

typealias b_2 = kotlin.NoWhenBranchMatchedException
