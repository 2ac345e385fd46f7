// Compose's spring spec with a visibility threshold: its damping ratio, stiffness and threshold.
package spring

class SpringVectorSpec(@JvmField val dampingRatio: Float, @JvmField val stiffness: Float, @JvmField val visibilityThreshold: animation.AnimVector)
