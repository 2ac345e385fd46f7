// The paywall library's value that one of its layouts (amazon.billing.ComposeLambda 7) hands to
// its placement; no caller reads a member of it.
package qd

interface m3_2
