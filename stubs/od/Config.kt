// The paywall library's v2 paywall configuration under the obfuscated names the compiled code uses
// (z0_2: the stack, background, header and sticky footer, c2_2).
package od

class z0_2(@JvmField val a: c2_2)

class c2_2(
    @JvmField val a: components.StackComponent,
    @JvmField val b: components.Background?,
    @JvmField val c: components.HeaderComponent?,
    @JvmField val d: components.StickyFooterComponent?,
)
