// Stand-in for the paywall library's moments a custom action is reported at.
package app.triggers

enum class ActionTrigger { ON_PRESS }
