// Compose's spring spec without a visibility threshold: its damping ratio and stiffness.
package app.bridge

class TaggedDelegate(@JvmField val dampingRatio: Float, @JvmField val stiffness: Float)
