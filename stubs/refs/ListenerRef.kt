// Play services' reference to a registered listener, as a client's state keeps it.
package refs

class ListenerRef(@JvmField val listener: Any?)
