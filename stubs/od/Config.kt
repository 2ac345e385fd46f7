// The paywall library's v2 paywall data under the obfuscated names the compiled code uses: the
// decoded data (f2_2) with its configuration (z0_2: the stack, background, header and sticky
// footer, c2_2), backgrounds (a colour or an image in the stand-in) and overrides.
package od

typealias f2_2 = components.PaywallComponentsData
typealias n_2 = components.Background
typealias g_2 = components.Background.Image
typealias m_2 = components.Background.Image
typealias c_2 = components.Background.Color
typealias j = components.Background.Color
typealias w0_2 = overrides.PresentedOverride

class z0_2(@JvmField val a: c2_2)

class c2_2(
    @JvmField val a: components.StackComponent,
    @JvmField val b: components.Background?,
    @JvmField val c: components.HeaderComponent?,
    @JvmField val d: components.StickyFooterComponent?,
)
