// The paywall library's display mode under the name the template configuration uses.
package app.paywall

typealias PaywallTier = app.template.TemplateVariant
