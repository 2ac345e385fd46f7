// The paywall library's v2 components under the obfuscated names the compiled code uses: the
// component tree that components.* holds. The stand-in model has no separate kinds for two of the
// leaves the asset walk names (a6_2, r6_2): they are its text and tab control.
package nd

typealias f4_2 = components.PaywallComponent
typealias p5_2 = components.StackComponent
typealias x1_2 = components.TextComponent
typealias n2_2 = components.ImageComponent
typealias k2_2 = components.IconComponent
typealias n7_2 = components.VideoComponent
typealias q7_2 = components.WebViewComponent
typealias r0_2 = components.ButtonComponent
typealias q2_2 = components.PackageComponent
typealias j5_2 = components.PurchaseButtonComponent
typealias b2_2 = components.StickyFooterComponent
typealias t5_2 = components.HeaderComponent
typealias h1_2 = components.CarouselComponent
typealias o6_2 = components.TabsComponent
typealias n6_2 = components.TabsControl
typealias i6_2 = components.TabsControl.Buttons
typealias m6_2 = components.TabsControl.Toggle
typealias f6_2 = components.Tab
typealias x5 = components.TabControlComponent
typealias w5_2 = components.TabControlButtonComponent
typealias c7_2 = components.TimelineComponent
typealias b7_2 = components.TimelineItem
typealias r1_2 = components.CountdownComponent
typealias a6_2 = components.TextComponent
typealias r6_2 = components.TabControlComponent

/** A decoration as a paywall gives it: its colour (a), its shape (b), its border (c) and shadow (d). */
class j2_2(@JvmField val a: Any?, @JvmField val b: Any?, @JvmField val c: qd.k_2?, @JvmField val d: qd.k2_2?)
