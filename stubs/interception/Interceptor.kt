// Stand-in for the interceptor contract that MultiCallback implements: a step that gets a scope and
// a value, or a value alone, and gives the value on.
package interception

interface InterceptScope

interface Interceptor {
    fun transform(value: Any?): Any?

    fun intercept(scope: InterceptScope?, value: Any?): Any?
}
