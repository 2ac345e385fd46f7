// Stand-ins for datatransport's TransportContext (a: the back end's name) and EventInternal under their obfuscated names.
package h7

class i_2(@JvmField val a: String?)

class h_2(val transportName: String, val payload: ByteArray)
