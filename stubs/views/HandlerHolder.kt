// Stand-in for the Flutter engine's platform views channel holder: the handler it answers with.
package views

class HandlerHolder(@JvmField var handler: Any?)
