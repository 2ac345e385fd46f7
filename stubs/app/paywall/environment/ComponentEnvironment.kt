// Stand-in for the paywall library's environment that a component's view is given: the screen it
// is on, whether it is shown selected, and the package it is inside, if any.
package app.paywall.environment

import components.ComponentsScreenState
import overrides.ConditionMode

class ComponentEnvironment(@JvmField val screen: ComponentsScreenState, @JvmField val mode: ConditionMode, @JvmField val pkg: purchases.OfferedPackage?)
