// emoji2's EmojiCompat as its EditText helper reads it: one instance, its lock, the init callbacks
// waiting for the emoji font, and its load state (3: not loaded; there is no emoji font provider
// under Robolectric, so it stays so here).
package glyphs

import java.util.concurrent.locks.ReentrantReadWriteLock

class GlyphRegistry private constructor() {
    @JvmField
    val lock = ReentrantReadWriteLock()

    @JvmField
    val callbacks = HashSet<Any?>()

    fun loadState() = 3

    companion object {
        private val instance = GlyphRegistry()

        @JvmStatic
        fun get() = instance
    }
}
