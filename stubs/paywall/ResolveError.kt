// The paywall library's validation error under the name its partial resolution uses.
package paywall

typealias ResolveError = PaywallException
