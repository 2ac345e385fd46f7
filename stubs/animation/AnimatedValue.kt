// The paywall's step transition value as ConfigurableHelper kind 4 keeps it (no caller reads it).
package animation

class AnimatedValue
