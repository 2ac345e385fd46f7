// Stand-in for the paywall library's selection state that a component container shows: whether
// the package or tab it belongs to is the selected one.
package badges

class BadgeState(@JvmField val selected: Boolean)
