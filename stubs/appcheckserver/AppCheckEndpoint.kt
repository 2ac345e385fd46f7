// The App Check back end's host (firebaseappcheck.googleapis.com) as this machine serves it: the
// app's network client (ads/SharePlusHandler.kt kind 20) opens its exchange URLs, and requests to
// that host are answered in-process by AppCheckServer; other https URLs open as usual. The URL
// handler is set once for the JVM and asks the current AppCheckServer (kept in the system
// properties under a JDK type, as Robolectric may load this stand-in more than once).
package appcheckserver

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLConnection
import java.net.URLStreamHandler
import java.util.AbstractMap
import java.util.function.BiFunction

object AppCheckEndpoint {
    const val HOST = "firebaseappcheck.googleapis.com"
    private const val SERVER = "appcheckserver.exchange"
    private const val INSTALLED = "appcheckserver.installed"
    private val path = Regex("""/v1/projects/([^/]*)/apps/([^/]*):(\w+)""")

    /** Makes the host reachable: its requests go to AppCheckServer. */
    fun install() {
        val properties = System.getProperties()
        properties[SERVER] = BiFunction<URL, String, Map.Entry<Int, String>> { url, body ->
            answer(url, body).let { AbstractMap.SimpleEntry(it.code, it.body) }
        }
        synchronized(properties) {
            if (properties[INSTALLED] != null) return
            val default = URL("https://$HOST/")
            URL.setURLStreamHandlerFactory { protocol -> if (protocol == "https") Handler(default) else null }
            properties[INSTALLED] = true
        }
    }

    private fun answer(url: URL, body: String): AppCheckServer.Response {
        val match = path.matchEntire(url.path) ?: return AppCheckServer.Response(404, "")
        val key = url.query.orEmpty().split('&').firstOrNull { it.startsWith("key=") }?.removePrefix("key=").orEmpty()
        return AppCheckServer.exchange(match.groupValues[1], match.groupValues[2], key, match.groupValues[3], body)
    }

    private class Handler(private val default: URL) : URLStreamHandler() {
        override fun openConnection(url: URL): URLConnection =
            if (url.host == HOST) Connection(url) else URL(default, url.toString()).openConnection()
    }

    private class Connection(url: URL) : HttpURLConnection(url) {
        private val body = ByteArrayOutputStream()
        private var response: Map.Entry<Int, String>? = null

        override fun connect() {
            connected = true
        }

        override fun disconnect() = Unit

        override fun usingProxy() = false

        override fun getOutputStream() = body

        @Suppress("UNCHECKED_CAST")
        override fun getResponseCode(): Int {
            val server = System.getProperties()[SERVER] as BiFunction<URL, String, Map.Entry<Int, String>>
            val answer = response ?: server.apply(url, body.toString(Charsets.UTF_8.name()))
            response = answer
            return answer.key
        }

        override fun getInputStream() = ByteArrayInputStream(answer().toByteArray())

        override fun getErrorStream() = ByteArrayInputStream(answer().toByteArray())

        private fun answer(): String {
            getResponseCode()
            return response!!.value
        }
    }
}
