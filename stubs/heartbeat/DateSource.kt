// The purchases SDK's date provider under the name R8 shared with Firebase's heart beat: the
// cache reads the current date through it (kind 0: the device clock).
package heartbeat

class DateSource(@JvmField val kind: Int)
