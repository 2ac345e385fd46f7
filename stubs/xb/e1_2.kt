// The purchases SDK's hybrid model that ui/paywall/PaywallUtils.kt writes as JSON (its identifier
// a and its products), under the obfuscated name it takes, with the source of its products (ve.r_2)
// and the lambda that writes them (qe.j0_2 kind 18): no caller settles more of them, so no product is written.
package xb

interface e1_2 {
    val a: String
}
