// What a Compose dialog runs when it is dismissed.
package actions

typealias DismissAction = () -> Unit
