// Compose's node owner under the obfuscated name the compiled code uses.
package b2

interface r1_2
