// Stand-in for a purchases SDK core log text under its merged name: kind 1, Play's client refused an argument.
package jc

class h_2(private val intent: logging.LogIntent, private val error: Throwable, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = intent.prefixParts.joinToString("") + " " + "Error ending the billing client connection: ${error.localizedMessage}"
}
