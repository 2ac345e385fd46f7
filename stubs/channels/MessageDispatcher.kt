// The Flutter engine's messenger (DartMessenger) under the name the Dart executor's delegate uses.
package channels

typealias MessageDispatcher = engine.EngineMessenger
