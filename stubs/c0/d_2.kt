// Compose's PagerState under the obfuscated name the compiled code uses.
package c0

typealias d_2 = androidx.compose.foundation.pager.PagerState
