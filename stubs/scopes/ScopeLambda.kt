// A block over a coroutine scope under the name the code uses: kind 10 reads the animation duration
// scale of the scope's context.
package scopes

import kotlinx.coroutines.CoroutineScope

class ScopeLambda(@JvmField val scope: CoroutineScope, @JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? = t.e_2.m(scope.coroutineContext)
}
