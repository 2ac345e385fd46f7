// Stand-in for Firestore's CustomClassMapper: the caller's data as plain values (maps, lists and
// scalars stay; a POJO becomes the map of its public getters); and a sequence's entry mapper.
package mapping

class ConversionPath private constructor(val path: String) {
    companion object {
        @JvmField
        val ROOT = ConversionPath("")
    }
}

object PlainTypes {
    @JvmStatic
    fun convert(value: Any?, path: ConversionPath): Any? = when (value) {
        null, is String, is Number, is Boolean, is Char, is java.util.Date, is ByteArray -> value
        is Map<*, *> -> value.entries.associate { it.key to convert(it.value, path) }
        is List<*> -> value.map { convert(it, path) }
        is firestore.SentinelValue, is firestore.DocumentRef -> value
        else -> value.javaClass.methods.filter { it.name.startsWith("get") && it.parameterCount == 0 && it.name != "getClass" }
            .associate { it.name.removePrefix("get").replaceFirstChar(Char::lowercaseChar) to convert(it.invoke(value), path) }
    }
}

/** Maps an entry with the mapping the reference holds (kind 1). */
class EntryMapper(@JvmField val ref: kotlin.jvm.internal.Ref.ObjectRef<Any?>, @JvmField val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(entry: Any?): Any? = (ref.element as (Any?) -> Any?)(entry)
}
