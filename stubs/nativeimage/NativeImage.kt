// Stand-in for the Flutter engine's native image generator: the address the engine decodes into.
package nativeimage

class NativeImage(@JvmField val address: Long)
