// androidx.fragment's Fragment as its activity result registration reads it: its state (-1 before
// it is attached, 0 attached, 1 created, higher once further along) and the actions that wait for
// it to be attached.
package id

open class HostFragment {
    @JvmField
    var state = -1

    @JvmField
    val pendingActions = ArrayList<Runnable>()
}
