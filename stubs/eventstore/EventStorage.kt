// datatransport's event store under another name.
package eventstore

typealias EventStorage = persistence.EventRepository
