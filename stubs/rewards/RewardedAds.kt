// Stand-in for the rewarded-ad service: shows no ad; it grants the reward it was configured with
// (and any further rewards), or fails when it has none to grant.
package rewards

/** What an ad grants: a type such as "coins" and an amount. */
class Reward(val type: String, val amount: Int)

/** How a rewarded ad ended. */
class RewardResult(val outcome: Any)

/** The ad was watched and granted [reward], and possibly [moreRewards]. */
class RewardGranted(val reward: Reward?, val moreRewards: List<Reward> = emptyList())

/** The ad could not be shown or was not watched to the end. */
class RewardFailed(val message: String)

class RewardedAdService(var reward: Reward? = null, var moreRewards: List<Reward> = emptyList()) {
    /** Shows an ad; [onResult] gets its RewardResult. */
    fun show(onResult: (Any?) -> Any?) {
        val reward = reward
        onResult(RewardResult(if (reward == null) RewardFailed("No ad to show") else RewardGranted(reward, moreRewards)))
    }
}
