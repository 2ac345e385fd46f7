// Stand-in for the paywall library's switch thumb measures while pressed (in dp, as floats): its
// size, and its inset from the end it is at.
package app.paywall5

object SwitchDimensions {
    const val PRESSED_THUMB_SIZE = 28f
    const val THUMB_PADDING = 2f
}
