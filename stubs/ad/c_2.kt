// kotlinx.serialization's SerializersModule under its obfuscated name: contextual providers by
// class (b), subclass serializers by base class (c), and default serializer (d) and deserializer
// (f_3) providers by base class.
package ad

class c_2(@JvmField val b: Map<*, *>, @JvmField val c: Map<*, *>, @JvmField val d: Map<*, *>, @JvmField val f_3: Map<*, *>)
