// The paywall library's icon types under the name the icon composable's restart lambda gives them
// (also we.p0_2), looked up by their value as a paywall's JSON names them.
package app.paywall5

typealias ButtonType = IconType
