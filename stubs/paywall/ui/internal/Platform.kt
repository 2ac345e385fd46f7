// Compose platform types under the obfuscated names the compiled code uses in this package: the
// handlers an owner's locals are provided with.
package paywall.ui.internal

interface d1_2

interface u2_2
