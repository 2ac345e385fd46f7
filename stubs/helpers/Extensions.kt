// One holder name R8 gave several libraries' statics: Compose's addPointerInputChange (a velocity
// collector takes a pointer change's position and time; the stand-in's trackers keep no samples, so
// their velocity stays zero), and the JSON object builder's puts of the paywall library's product JSON.
package helpers

object Extensions {
    @JvmStatic
    fun addPointerChange(collector: velocity.VelocityCollector, change: input.PointerChange) {
        collector.lastTimestamp = change.uptimeMillis
    }

    @JvmStatic
    fun putString(entry: json.JsonObjectBuilder, key: String, value: String?) {
        entry.entries[key] = kotlinx.serialization.json.JsonPrimitive(value)
    }

    @JvmStatic
    fun putBoolean(entry: json.JsonObjectBuilder, key: String, value: Boolean) {
        entry.entries[key] = kotlinx.serialization.json.JsonPrimitive(value)
    }

    /** An object that [writer] fills, under [key]. */
    @JvmStatic
    fun putObject(entry: json.JsonObjectBuilder, key: String, writer: (json.JsonObjectBuilder) -> Unit) {
        entry.entries[key] = json.JsonObjectBuilder().also(writer).build()
    }
}
