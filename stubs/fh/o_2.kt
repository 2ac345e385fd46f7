// datatransport's TransportScheduleCallback under an obfuscated name.
package fh

fun interface o_2 {
    fun onSchedule(error: Exception?)
}
