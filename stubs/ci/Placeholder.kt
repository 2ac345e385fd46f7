// Kotlin's Unit under another name.
package ci

typealias Placeholder = Unit
