// The paywall library's Customer Center screen state that two of its composables take; its
// localized text for a key (a).
package yc

interface l0_2 {
    fun a(key: h0_2): String
}
