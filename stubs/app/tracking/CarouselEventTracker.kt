// The paywall library's tracker of component interactions, as the carousel names it.
package app.tracking

typealias CarouselEventTracker = tracking.EventTracker
