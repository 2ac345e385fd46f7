// Stand-in for the purchases SDK core's helpers under the obfuscated holder name compiled callers use.
package of

object b_2 {
    /** The subscriber attributes the back end refused, from its error body (`attribute_errors`). */
    @JvmStatic
    fun r(body: org.json.JSONObject): List<Map<String, Any?>> {
        val list = body.optJSONArray("attribute_errors") ?: return emptyList()
        return (0 until list.length()).map { app.util.AppUtils.jsonObjectToMap(list.getJSONObject(it), true) }
    }
}
