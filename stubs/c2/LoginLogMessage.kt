// Stand-in for a purchases SDK core log text: kind 1, a log in.
package c2

class LoginLogMessage(private val intent: logging.LogIntent, private val appUserId: String, private val created: Boolean, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = intent.prefixParts.joinToString("") + " " + "Logged in as $appUserId (created: $created)"
}
