// The window's size class under the obfuscated name the paywall library's carousel keeps: the
// paywall's window size (screen.ScreenSize).
package w5

typealias c_2 = screen.ScreenSize
