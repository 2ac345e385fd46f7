// Stand-in for DataStore's registry of the files it has open (c), under its lock (d): a file may be
// opened by one DataStore at a time, and is taken out when its DataStore closes.
package n4

class b0_2 {
    companion object {
        @JvmField
        val d = Any()

        @JvmField
        val c = LinkedHashSet<String>()
    }
}
