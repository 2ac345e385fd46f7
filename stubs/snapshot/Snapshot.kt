// Stand-in for Play services' Block Store retrieve response: the stored data by key.
package snapshot

class Snapshot(val values: Map<String, Any?>)
