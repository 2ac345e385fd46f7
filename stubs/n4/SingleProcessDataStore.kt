// Stand-in for DataStore's registry of the files it has open (activeFiles), under its lock
// (activeFilesLock): a file may be opened by one DataStore at a time, and is taken out when its
// DataStore closes.
package n4

class SingleProcessDataStore {
    companion object {
        @JvmField
        val activeFilesLock = Any()

        @JvmField
        val activeFiles = LinkedHashSet<String>()
    }
}
