// The paywall library's result of an action (a value or its errors) under the name the icon
// button's action reads.
package models

typealias Outcome = nf.Outcome<Any?, Any?>
