// Stand-in for Firebase Storage's task snapshots and the callback that raises one to a listener.
package com.google.firebase.storage

/** A storage task's state as its listeners see it. */
open class v_2

fun interface d0_2<L, R> {
    fun a(listener: L, snapshot: R)
}
