// Where an entry that ads/TaskRunner.kt's (entry, source) constructor takes comes from; the
// constructor does not use it, so it is the plainest type.
package entries

interface EntrySource
