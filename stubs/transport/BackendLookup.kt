// datatransport's back end registry under another name.
package transport

typealias BackendLookup = backends.BackendLookup
