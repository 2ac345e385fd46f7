package checks

/** The results that StatusSwitchMap's switches tell apart. */
enum class CheckResult { NOT_CHECKED, NOT_FOUND }
