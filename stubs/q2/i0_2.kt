// A class R8 merged under one obfuscated name: Compose's spline-based fling decay, made for a
// density ([b]); androidx.window's extensions provider check reads its class loader as [b] too.
package q2

class i0_2(@JvmField val b: Any?)
