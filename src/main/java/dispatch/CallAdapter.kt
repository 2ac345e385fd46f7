// The merged remote call that retrieves Block Store data (kind 2, made with the API client and the
// request) is the first commit's TaggedAdapter; the fragment result registration also makes one
// (with its fragment and 21).
package dispatch

typealias CallAdapter = app.bridge2.TaggedAdapter
