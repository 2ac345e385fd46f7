/*
 * The node keeps itself in its requester's list while attached and drops out on detach.
 */
package bringintoview

import modifier.AttachableNode

internal class BringIntoViewRequesterNode : AttachableNode() {
    var requester: BringIntoViewRequesterImpl? = null

    override fun onAttach() {
        // Re-register with the current requester.
        val current = requester
        // Removing first means a node that is already listed is not added twice.
        current?.requesters?.remove(this)
        current?.requesters?.add(this)
        this.requester = current
    }

    override fun onDetach() {
        requester?.requesters?.remove(this)
    }

    override fun shouldAutoInvalidate() = false
}
