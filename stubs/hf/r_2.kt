// The paywall library's legacy template configuration that its composables take; no caller reads a member of it.
package hf

interface r_2
