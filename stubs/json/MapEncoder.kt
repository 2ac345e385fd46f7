// Stand-in for the purchases SDK core's encoding of a map of attributes as a JSON object.
package json

object MapEncoder {
    @JvmStatic
    fun encode(map: Map<*, *>): org.json.JSONObject = org.json.JSONObject(map)
}
