// Compose pager's position threshold (DefaultPositionThreshold, in dp) under the obfuscated name
// the compiled code uses.
package app.bridge

object h0_2 {
    const val a = 56f
}
