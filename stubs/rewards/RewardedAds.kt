// Stand-in for the rewarded-ad service: shows no ad; each ad grants the rewards it was configured
// with, or fails when it has none to grant.
package rewards

/** What an ad grants: a type such as "coins" and an amount. */
class Reward(val type: String, val amount: Int)

/** How a rewarded ad ended. */
class RewardResult(val outcome: Any)

/** The ad was watched and granted [reward], and possibly [moreRewards]. */
class RewardGranted(val reward: Reward?, val moreRewards: List<Reward> = emptyList())

/** The ad could not be shown or was not watched to the end. */
class RewardFailed(val message: String)

/**
 * The ad service with its ads in order: each shown ad takes the next, which grants its rewards
 * (the first is the reward, the rest are more rewards), or fails when it has none or none is left.
 */
class RewardedAdService(ads: List<List<Reward>>) {
    private val ads = ArrayDeque(ads)

    /** Shows an ad; [onResult] gets its RewardResult. */
    fun show(onResult: (Any?) -> Any?) {
        val rewards = ads.removeFirstOrNull().orEmpty()
        onResult(RewardResult(if (rewards.isEmpty()) RewardFailed("No ad to show") else RewardGranted(rewards.first(), rewards.drop(1))))
    }

    companion object {
        /** The ads that the `rewards.ads` property lists: ads split by ",", each its rewards `type:amount` split by "+", or "none". */
        @JvmStatic
        fun configured(): RewardedAdService = RewardedAdService(
            System.getProperty("rewards.ads").orEmpty().split(',').filter { it.isNotBlank() }.map { ad ->
                if (ad == "none") emptyList() else ad.split('+').map { Reward(it.substringBefore(':'), it.substringAfter(':').toInt()) }
            },
        )
    }
}
