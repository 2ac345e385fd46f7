// Stand-in for the purchases SDK core's offerings cache statuses, as diagnostics record them.
package lc

enum class CacheStatus { NOT_CHECKED, VALID, STALE, NOT_FOUND }
