// The paywall library's stack component under the name its view takes: the paywall's components.StackComponent.
package app.paywall.components

typealias StackComponent = components.StackComponent
