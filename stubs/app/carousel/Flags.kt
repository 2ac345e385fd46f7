// Stand-in for the paywall library's carousel flags: that the next page change goes untracked
// (skip), and that the carousel is scrolling by itself (value).
package app.carousel

class ScrollSkipFlag {
    @JvmField
    var skip = false
}

class PagerScrollFlag {
    @JvmField
    var value = false
}
