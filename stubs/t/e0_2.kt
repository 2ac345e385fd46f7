// Compose's AnimationSpec under the obfuscated name the compiled code uses.
package t

typealias e0_2 = androidx.compose.animation.core.AnimationSpec<*>
