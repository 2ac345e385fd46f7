// The paywall library's row (s0_2) and column (v0_2) dimensions as a stack's spacing reads them:
// their distribution of the items (b, e1_2); z2_2 is the size that fits its content. No caller
// settles more.
package qd

enum class e1_2 { SPACE_AROUND, SPACE_EVENLY }

interface s0_2 {
    val b: e1_2
}

interface v0_2 {
    val b: e1_2
}

interface z2_2
