// Stand-ins for androidx.window's tracker and listener bases as the flow's close action reads
// them: the holder's handler takes the item back (the back end unregisters the listener).
package queue

open class Holder(@JvmField val handler: Any?)

interface Item
