// Compose's float spring spec (damping ratio, stiffness) under the name the code uses.
package app.bridge

class TaggedDelegate(val dampingRatio: Float, val stiffness: Float)
