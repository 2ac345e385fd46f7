// Firebase's component factory under the name its registrars' lambdas use, and an IO callback.
package handlers

import java.io.IOException

typealias InstanceFactory<T> = com.google.firebase.components.ComponentFactory<T>

fun interface IOConsumer<T> {
    @Throws(IOException::class)
    fun accept(value: T)
}
