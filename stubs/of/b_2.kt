// Firestore's core query target (what a listen allocates a target id for) under the obfuscated
// name R8 gave it; the paywall library's icon composable shares the name (its statics go in a
// companion object here).
package of

class b_2
