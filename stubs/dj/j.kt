// kotlinx.coroutines' Channel factory under its obfuscated name.
package dj

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel

object j {
    /** A channel of [capacity] (Channel(capacity)); [defaults] tells which arguments were left out. */
    @JvmStatic
    fun a(capacity: Int, defaults: Int, onUndeliveredElement: ((Any?) -> Unit)?): c_2 =
        c_2(Channel(capacity, BufferOverflow.SUSPEND, onUndeliveredElement))
}
