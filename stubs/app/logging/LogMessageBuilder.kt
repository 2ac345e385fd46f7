// Stand-in for a purchases SDK core log text under its merged name: kind 1, a switch of app user id.
package app.logging

class LogMessageBuilder(private val intent: logging.LogIntent, private val oldUserId: String, private val newUserId: String, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = intent.prefixParts.joinToString("") + " " + "Switching app user id from $oldUserId to $newUserId"
}
