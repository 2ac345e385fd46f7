// The paywall's options content with its close wiring (PurchaseFlowLambda 23 builds it with kind
// 16): amazon.billing.ComposeLambda's last body, under the obfuscated name.
package amazon.billing

typealias a_2 = ComposeLambda
