package policy

import functions.PolicyFunction

/** The functions the shared policies use. */
enum class PolicyFunctions : PolicyFunction { PRIMARY, SECONDARY }
