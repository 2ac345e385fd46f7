// Text decoration names a merged lambda imports: the unspecified foreground it reads and drops.
package decoration

object UnspecifiedForeground {
    val INSTANCE = androidx.compose.ui.graphics.Color.Unspecified
}

interface TextDecoration
