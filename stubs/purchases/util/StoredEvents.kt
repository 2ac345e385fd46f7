// Stand-in for the purchases SDK core's stored events: an event read back from the events file, and
// the error a line that isn't one gives.
package purchases.util

interface Defaults

class ParsingException(message: String?) : Exception(message)
