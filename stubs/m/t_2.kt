// Stand-in for Firestore's pipeline under its obfuscated name (the purchases SDK names the same class as the source of its offline entitlements step, and only passes it on).
package m

class t_2(val stages: List<*>)
