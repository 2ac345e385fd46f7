// The paywall library's model that two restarted composables (o2.b_2.l and p) take; no caller
// reads a member of it, so it is a plain marker.
package hf

interface q_2
