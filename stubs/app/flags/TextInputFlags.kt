// Compose foundation's flag for the text input update channel under the name the code uses; off, as
// by default.
package app.flags

object TextInputFlags {
    @JvmField
    var channelEnabled = false
}
