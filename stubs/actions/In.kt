// A value that ads.DispatchLambda kind 25 hands to its callback under this name; no caller settles
// what it is, so it is a plain marker.
package actions

interface In
