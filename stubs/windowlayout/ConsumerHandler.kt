// Stand-in for androidx.window's reflective consumer bridge: a java.util.function.Consumer made by
// a dynamic proxy hands each value of the expected class to the callback; the subscription removes
// that same proxy again.
package windowlayout

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import kotlin.jvm.internal.ClassReference
import layout.LayoutCallback

class ConsumerHandler(private val type: ClassReference, private val callback: LayoutCallback) : InvocationHandler {
    override fun invoke(proxy: Any, method: Method, args: Array<out Any?>?): Any? = when {
        method.name == "accept" && args?.size == 1 && type.jClass.isInstance(args[0]) -> callback.invoke(args[0])
        method.name == "equals" -> proxy === args?.get(0)
        method.name == "hashCode" -> System.identityHashCode(proxy)
        method.name == "toString" -> "Consumer(${type.simpleName})"
        else -> null
    }.let { if (method.returnType == Void.TYPE) null else it }
}

class ConsumerSubscription(private val remove: Method, private val target: Any, private val consumer: Any) {
    fun dispose() {
        remove.invoke(target, consumer)
    }
}
