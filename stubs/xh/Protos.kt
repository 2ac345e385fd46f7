// Stand-ins for protobuf-lite's extension registry and gRPC's proto marshaller under their obfuscated names.
package xh

object c_2 {
    @JvmField
    val a = Any()
}

class b_2(val defaultInstance: Any?)
