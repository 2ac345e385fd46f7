package app.bridge2

/** The API-level choice a TaggedAdapter holds: [kind] 3 from API 28 on, 4 below. */
class ApiCompat(@JvmField val kind: Int)
