// The paywall's step that a transition moves to, as ConfigurableHelper kind 4 keeps it (no caller reads it).
package steps

class StepTarget
