// A node under its obfuscated name whose interaction source ([o]) a merged block collects; no
// caller settles more of it.
package we

interface j1_2 {
    val o: y.k_2
}
