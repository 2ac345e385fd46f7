package policy

import functions.PolicyFunction
import modes.PolicyMode

/** A policy: a mode paired with a function. */
abstract class BasePolicy(@JvmField val mode: PolicyMode, @JvmField val function: PolicyFunction)
