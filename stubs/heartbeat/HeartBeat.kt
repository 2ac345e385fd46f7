// Stand-in for Firebase's heart beat info: the header that tells the back ends which Firebase
// SDKs the app used, and when; it records the day of each request and reports those days.
package heartbeat

import android.content.Context
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.TreeSet
import java.util.concurrent.Callable
import java.util.concurrent.Executor

interface HeartBeatInfoSource

class DefaultHeartBeatSource(
    @JvmField val applicationContext: Context,
    @JvmField val backgroundExecutor: Executor,
    private val userAgent: String,
) : HeartBeatInfoSource {
    private val days = TreeSet<String>()

    /** The header for a request made now: the user agent and each day a request was made. */
    @Synchronized
    fun header(): String {
        days.add(SimpleDateFormat("yyyy-MM-dd", Locale.UK).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date()))
        val json = org.json.JSONObject().put("version", "2")
            .put("heartbeats", org.json.JSONArray().put(org.json.JSONObject().put("agent", userAgent).put("dates", org.json.JSONArray(days.toList()))))
        return android.util.Base64.encodeToString(json.toString().toByteArray(), android.util.Base64.NO_WRAP or android.util.Base64.URL_SAFE)
    }
}

/** Gives the heart beat header of [source] (kind 0). */
class HeaderCallable(private val source: DefaultHeartBeatSource, private val kind: Int) : Callable<String> {
    override fun call() = source.header()
}
