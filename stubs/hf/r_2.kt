// The paywall library's legacy template configuration and its colours under the obfuscated names
// its composables use.
package hf

typealias r_2 = app.template.TemplateConfiguration
typealias i_2 = app.template.TemplateColors
