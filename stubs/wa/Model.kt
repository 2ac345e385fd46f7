// Stand-ins for Firestore's model helpers under their obfuscated names: a resource path (m_2.n
// parses one: its segments a, segment j), the special values (r_2: the maximum value e, and
// whether a value is a vector, x), and an index segment (d_2: its field a and kind b).
package wa

import ob.Value

class m_2(@JvmField val a: List<String>) {
    fun j(index: Int) = a[index]

    companion object {
        @JvmStatic
        fun n(path: String) = m_2(path.split('/').filter(String::isNotEmpty))
    }
}

object r_2 {
    @JvmField
    val e = Value(Value.ValueType.STRING, "__max__")

    @JvmStatic
    fun x(value: Value): Boolean {
        if (value.U() != Value.ValueType.MAP) return false
        val fields = value.Q().w()
        return fields["__type__"] == Value(Value.ValueType.STRING, "__vector__") && fields["value"]?.U() == Value.ValueType.ARRAY
    }
}

class d_2(@JvmField val a: com.google.firebase.firestore.FieldPath, @JvmField val b: Kind) {
    enum class Kind { ASCENDING, DESCENDING, CONTAINS }
}
