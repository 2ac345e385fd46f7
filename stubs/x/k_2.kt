// Compose pager's constants under the obfuscated names the compiled code uses: the fling velocity
// below which a pager settles by position (MinFlingVelocityDp, in dp here) and, under
// app.bridge.h0_2, the distance past which a page counts as moved (DefaultPositionThreshold, in dp).
package x

object k_2 {
    const val a = 400f
}
