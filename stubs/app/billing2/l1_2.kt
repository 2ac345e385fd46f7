// Compose's role of content in an enter or exit transition under the obfuscated name the compiled
// code uses.
package app.billing2

enum class l1_2 { ENTERING, LEAVING, STABLE }
