// Stand-in for a purchases SDK core log text: kind 1, Play's client refused an argument.
package jc

class EndConnectionErrorLogMessage(private val intent: logging.LogIntent, private val error: Throwable, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = intent.prefixParts.joinToString("") + " " + "Error ending the billing client connection: ${error.localizedMessage}"
}
