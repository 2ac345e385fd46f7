// Stand-in for the state MultiCallback shares among its instances.
package state

class SharedState
