// Firestore's Logger under the name its connectivity monitor uses.
package firestorelog

typealias Logger = util.OptionItem
