// The paywall library's icon types under the name the icon composable's restart lambda gives them
// (also app.paywall5.IconType), looked up by their value as a paywall's JSON names them.
package app.paywall5

typealias ButtonType = IconType
