// Coil's interceptor chain as a result reads it: whether its placeholder came from the memory cache.
package intercept

class ChainState(@JvmField val isPlaceholderCached: Boolean)
