// Stand-in for the purchases SDK core's snapshot of values an awaited call returns.
package snapshot

class Snapshot(val values: Map<String, Any?>)
