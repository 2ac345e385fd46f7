// kotlinx.serialization's Json under the obfuscated names the Json factory and the paywall's JSON
// building use: the configuration (q0.t1_2), the default instance (c_2.d), a builder (i_2), an
// instance (r_2), the class discriminator mode (a_2), and JSON objects (built by z_2).
package qj

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

enum class a_2 { NONE, ALL_JSON_OBJECTS, POLYMORPHIC }

class r_2(@JvmField val a: q0.t1_2, @JvmField val b: ad.c_2)

object c_2 {
    @JvmField val d = r_2(q0.t1_2(false, false, "    ", "type", true, a_2.POLYMORPHIC), sj.e_2.a)
}

class i_2 {
    @JvmField var a = false
    @JvmField var b = false
    @JvmField var c: String? = null
    @JvmField var d: ad.c_2 = sj.e_2.a
}

class z_2 {
    private val content = LinkedHashMap<String, JsonElement>()

    fun put(key: String, element: JsonElement) {
        content[key] = element
    }

    fun a(): JsonObject = JsonObject(content)
}
