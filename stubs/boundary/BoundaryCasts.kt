// androidx.webkit's boundary cast (an invocation handler seen through a boundary interface).
package boundary

import app.support.SharedHelpers
import java.lang.reflect.InvocationHandler

object BoundaryCasts {
    @JvmStatic
    fun castTo(type: Class<*>, handler: InvocationHandler?): Any? = SharedHelpers.castBoundary(type, handler)
}
