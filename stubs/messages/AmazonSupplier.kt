// Stand-in for a purchases SDK core log text under its merged name: kind 8, a retry already scheduled.
package messages

class AmazonSupplier(private val intent: logging.LogIntent, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = intent.prefixParts.joinToString("") + " " + "A billing client connection retry is already scheduled."
}
