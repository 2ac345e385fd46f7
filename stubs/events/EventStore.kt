// Stand-in for the store MultiCallback's kind 11 pairs with a locked map of its own.
package events

interface EventStore
