// The paywall library's Customer Center screen state that two of its composables take; its
// localized text for a key (a).
package yc

interface CustomerCenterScreenState {
    fun a(key: LocalizedStringKey): String
}
