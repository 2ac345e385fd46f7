// A Compose name under the obfuscated package f0 whose identity no caller settles: a modifier
// factory hands it on to the paywall's, and a background is drawn in it (a shape).
package f0

interface f : androidx.compose.ui.graphics.Shape
