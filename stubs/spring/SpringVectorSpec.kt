// Compose's spring specs under the names the code uses: a spring for each dimension of a vector
// with its visibility threshold, and (app.bridge.TaggedDelegate) one float spring; both by damping
// ratio and stiffness. The stand-in's animations settle at once, so nothing reads them.
package spring

class SpringVectorSpec(val dampingRatio: Float, val stiffness: Float, val visibilityThreshold: animation.AnimVector)
