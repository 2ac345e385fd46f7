// A node with its items, which app/lambdas/DispatchLambda.kt 12 makes persistent (see
// app/binding/Plain.kt: its family no caller settles).
package app.actions

class MetaPathNode(val items: List<Any?>)
