// Compose's role of content in an enter or exit transition.
package app.billing2

enum class TransitionRole { ENTERING, LEAVING, STABLE }
