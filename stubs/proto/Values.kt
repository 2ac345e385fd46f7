// Stand-ins for Firestore's Value, MapValue and ArrayValue protos under the names the user data
// reader uses, with their builders (b is the value being built, b() builds it).
package proto

class ValueMessage private constructor(val kind: String, val value: Any?) {
    fun hasMapValue() = kind == "map"

    override fun equals(other: Any?) = other is ValueMessage && other.kind == kind && other.value == value

    override fun hashCode() = 31 * kind.hashCode() + (value?.hashCode() ?: 0)

    override fun toString() = "$kind: $value"

    class Builder {
        @JvmField
        var b: Any? = ValueMessage("null", null)

        fun setMapValue(map: MapMessage) {
            b = ValueMessage("map", map)
        }

        fun setMapBuilder(builder: MapMessage.Builder) = setMapValue(builder.build())

        fun setArrayBuilder(builder: ArrayMessage.Builder) {
            b = ValueMessage("array", builder.build())
        }

        /** Makes [b] this builder's own copy before it is changed. */
        fun d() {}

        fun b(): Any? = b
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()

        @JvmStatic
        fun of(kind: String, value: Any?) = ValueMessage(kind, value)

        /** Sets [value] to null; values are immutable here, so the builder already holds null. */
        @JvmStatic
        fun setNull(value: ValueMessage) {}
    }
}

class MapMessage(val fields: Map<String, ValueMessage>) {
    override fun equals(other: Any?) = other is MapMessage && other.fields == fields

    override fun hashCode() = fields.hashCode()

    class Builder {
        private val fields = LinkedHashMap<String, ValueMessage>()

        fun putField(key: String, value: ValueMessage) {
            fields[key] = value
        }

        fun build() = MapMessage(LinkedHashMap(fields))
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()

        @JvmStatic
        fun defaultInstance() = MapMessage(emptyMap())
    }
}

class ArrayMessage(val values: List<ValueMessage>) {
    override fun equals(other: Any?) = other is ArrayMessage && other.values == values

    override fun hashCode() = values.hashCode()

    class Builder {
        private val values = ArrayList<ValueMessage>()

        fun addValue(value: ValueMessage) = values.add(value)

        fun build() = ArrayMessage(ArrayList(values))
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}
