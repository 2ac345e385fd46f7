// Compose's tint colour filter under the name the code uses: a blend mode (by Compose's code) and
// the packed colour.
package app.filters

data class TintFilter(val blendMode: Int, val color: Long)
