// Stand-in for androidx.webkit's boundary invocation handler: hands each call to the method of the
// same name and arity on [target], so an object crosses the boundary as an InvocationHandler.
package support

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

class ProxyHandler(@JvmField val target: Any) : InvocationHandler {
    override fun invoke(proxy: Any?, method: Method, args: Array<out Any?>?): Any? {
        val count = args?.size ?: 0
        val own = target.javaClass.methods.first { it.name == method.name && it.parameterCount == count }
        return own.invoke(target, *(args ?: emptyArray()))
    }
}
