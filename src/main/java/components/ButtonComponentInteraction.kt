package components

/**
 * Value and optional URL reported when a button is tapped.
 */
data class ButtonComponentInteraction(
    val value: String,
    val url: String? = null,
)
