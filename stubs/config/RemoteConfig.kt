// Stand-in for the purchases SDK core's remote config as it is decoded from the back end's JSON: its
// topics, each a map of parts.
package config

import org.json.JSONObject

class RemoteConfig(val topics: Map<String, Any?>) {
    companion object {
        @JvmField
        val json = Decoder()

        @JvmStatic
        fun serializer(): Any = RemoteConfig::class
    }

    class Decoder {
        fun decode(text: Any?, serializer: Any?): Any? = RemoteConfig(app.util.AppUtils.jsonObjectToMap(JSONObject(text.toString()), true))
    }
}
