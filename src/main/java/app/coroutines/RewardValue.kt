package app.coroutines

/** A balance the customer holds. */
interface RewardValue
