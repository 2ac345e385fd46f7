// The paywall library's Customer Center screen state that two of its composables take; no caller
// reads a member of it.
package yc

interface l0_2
