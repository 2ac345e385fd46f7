// Stand-in for Firestore's Value proto: a typed value (U the type case),
// read as boolean (I), integer (P), double (L), timestamp (T), string (S), bytes (J), reference
// (R), geo point (O), array (H) or map (Q).
package ob

class Value(private val type: ValueType, private val value: Any?) {
    enum class ValueType { NULL, BOOLEAN, INTEGER, DOUBLE, TIMESTAMP, STRING, BYTES, REFERENCE, GEO_POINT, ARRAY, MAP }

    class Timestamp(private val seconds: Long, private val nanos: Int) {
        fun x() = seconds

        fun w() = nanos
    }

    class GeoPoint(private val latitude: Double, private val longitude: Double) {
        fun w() = latitude

        fun x() = longitude
    }

    class ArrayValue(private val values: List<Value>) {
        fun a(): List<Value> = values

        fun y() = values.size
    }

    class MapValue(private val fields: Map<String, Value>) {
        fun w(): Map<String, Value> = fields
    }

    fun U() = type

    fun I() = value as Boolean

    fun P() = value as Long

    fun L() = value as Double

    fun T() = value as Timestamp

    fun S() = value as String

    fun J() = value as ByteArray

    fun R() = value as String

    fun O() = value as GeoPoint

    fun H() = value as ArrayValue

    fun Q() = value as MapValue

    override fun equals(other: Any?) = other is Value && other.type == type && other.value == value

    override fun hashCode() = 31 * type.hashCode() + (value?.hashCode() ?: 0)
}
