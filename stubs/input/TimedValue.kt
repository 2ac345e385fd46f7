// A Compose value stamped with a time under the name the code uses.
package input

data class TimedValue(val time: Long, val value: Any?)
