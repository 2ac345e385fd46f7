// The function references that paywall.ui.internal.ReceiverFunctionLambda makes, under the
// obfuscated name the compiled code uses.
package c2

typealias r_2 = paywall.ui.internal.ReceiverFunctionLambda
