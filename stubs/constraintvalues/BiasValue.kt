// A ConstraintLayout name a merged lambda imports; its body reads nothing of it.
package constraintvalues

interface BiasValue
