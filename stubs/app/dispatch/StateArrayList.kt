// A list a merged lambda walks by index, under the name the code uses (a snapshot state list as it
// is read); no caller settles more than List.
package app.dispatch

typealias StateArrayList<T> = List<T>
