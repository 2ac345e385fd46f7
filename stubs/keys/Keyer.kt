// Coil's keyers under the merged name: kind 0 keys a file by its path and modification time, the
// others key a Uri.
package keys

class Keyer(@JvmField val kind: Int)
