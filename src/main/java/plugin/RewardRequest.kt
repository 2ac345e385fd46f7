package plugin

/** A rewarded ad that Dart asked for: its outcome goes back through [result]. */
class RewardRequest(@JvmField val result: RewardResultChannel)

/** Where a rewarded ad's outcome map goes: the answer to Dart's call. */
fun interface RewardResultChannel {
    fun deliver(result: Map<String, Any?>)
}
