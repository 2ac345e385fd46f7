// The legacy footer's link actions under the obfuscated name the footer uses.
package app.paywall5

typealias p_2 = LinkClickAction
