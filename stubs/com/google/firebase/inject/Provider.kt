// Stand-in for Firebase core's Provider: a value handed out on demand.
package com.google.firebase.inject

fun interface Provider<T> {
    fun get(): T
}
