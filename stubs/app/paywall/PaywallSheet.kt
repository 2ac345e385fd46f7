// Stand-in for the paywall library's legacy template state that its sections are composed with:
// the template's configuration (b), its packages and the selected one (c).
package app.paywall

interface PaywallSheet {
    val b: app.template.TemplateConfiguration
    val c: androidx.compose.runtime.State<hf.PackageInfo?>
    val packages: List<hf.PackageInfo>
}
