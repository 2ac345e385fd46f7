package modes

/** The mode a policy pairs with its function. */
enum class PolicyMode { PRIMARY, SECONDARY }
