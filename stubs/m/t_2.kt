// Stand-in for Firestore's pipeline under its obfuscated name.
package m

class t_2(val stages: List<*>)
