// Firestore's Logger under the name its streams use.
package logging

typealias StreamLog = util.OptionItem
