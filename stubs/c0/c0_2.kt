// Compose's PagerState under its other obfuscated name.
package c0

typealias c0_2 = androidx.compose.foundation.pager.PagerState
