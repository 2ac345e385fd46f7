package functions

/** The function a policy pairs with its mode; nothing calls a member of it. */
interface PolicyFunction
