// Stand-in for Firebase components' event payload type.
package payload

open class Payload
