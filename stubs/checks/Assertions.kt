// Firestore's hardAssert under another name.
package checks

typealias Assertions = assertions.Assertions
