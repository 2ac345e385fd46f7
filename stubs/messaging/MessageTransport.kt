// Stand-in for the Flutter engine's Dart executor, the messenger the engine's own channels are built on.
package messaging

typealias MessageTransport = Messenger
