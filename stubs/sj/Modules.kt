// kotlinx.serialization's serializers module pieces under their obfuscated names: the contextual
// providers (a_2 with one serializer, b_2 built from type arguments) and the empty module (e_2.a).
package sj

class a_2(@JvmField val serializer: lj.a_2)

class b_2(@JvmField val provider: (List<*>) -> lj.a_2)

object e_2 {
    @JvmField val a = ad.c_2(emptyMap<Any?, Any?>(), emptyMap<Any?, Any?>(), emptyMap<Any?, Any?>(), emptyMap<Any?, Any?>())
}
