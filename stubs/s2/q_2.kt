// Compose's OffsetMapping under the obfuscated name the compiled code uses; no member of it is
// called, so it is the plain interface.
package s2

interface q_2
