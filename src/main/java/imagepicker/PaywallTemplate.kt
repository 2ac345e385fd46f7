package imagepicker

/** The shared default that Defaults exposes. */
object PaywallTemplate
