/*
 * Sends a bring-into-view request to each registered requester node in turn, suspending on each
 * one before moving to the next.
 */
package bringintoview

import collection.GrowableArray
import geometry.Bounds
import scrolling.bringIntoView

/**
 * Delegates [bringIntoView] calls to the [BringIntoViewRequesterNode]s registered with it.
 */
internal class BringIntoViewRequesterImpl {
    val requesters = GrowableArray(arrayOfNulls<BringIntoViewRequesterNode>(16))

    suspend fun bringIntoView(rect: Bounds?) {
        val size = requesters.size
        // The do-while body always runs once, so an empty array must return here first.
        if (size <= 0) return
        val content = requesters.content
        var i = 0
        do {
            val requester = content[i] as BringIntoViewRequesterNode
            requester.bringIntoView(rect)
            i++
        } while (i < size)
    }
}
