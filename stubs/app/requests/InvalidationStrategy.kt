// Stand-in for the purchases SDK core's choice of which caches a back-end request invalidates.
package app.requests

enum class InvalidationStrategy { NONE }
