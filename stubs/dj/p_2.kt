// A frame callback under its obfuscated name, as a frame loop waits with it: the block it wraps.
package dj

class p_2(@JvmField val onFrame: (Long) -> Any?) : (Long) -> Any? {
    override fun invoke(frameTimeNanos: Long): Any? = onFrame(frameTimeNanos)
}
