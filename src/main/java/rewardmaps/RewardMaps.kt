package rewardmaps

import rewards.Reward

/** A reward as Dart reads it. */
fun Reward.toRewardMap(): Map<String, Any?> = mapOf("type" to type, "amount" to amount)
