// Stand-in for Firestore's SnapshotVersion: a point in the back end's time.
package versions

class VersionStamp(val timestamp: r9.Timestamp) : Comparable<VersionStamp> {
    override fun compareTo(other: VersionStamp) = timestamp.date.compareTo(other.timestamp.date)

    override fun toString() = "SnapshotVersion(seconds=${timestamp.date.time / 1000}, nanos=${timestamp.date.time % 1000 * 1_000_000})"
}
