// What DataStore's actor hands each message to, one at a time.
package messaging

typealias MessageConsumer = suspend (Any?) -> Unit
