// DataStore's Preferences: all of them as a map (asMap).
package r4

interface Preferences {
    fun asMap(): Map<Any?, Any?>
}
