// Compose's Outline under the obfuscated name the compiled code uses: the edge of a shape.
package j1

abstract class e0_2

/** Outline.Generic: an outline along a path. */
class b0_2(val path: i_2) : e0_2()
