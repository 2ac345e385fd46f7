package plugin

import app.menu.DispatchLambda
import channel.MethodCall
import channel.MethodHandler
import channel.StandardMethodCodec
import channels.Channel
import engine.FlutterEngine
import engine.FlutterPlugin
import reply.MethodResult
import rewards.RewardedAdService

/**
 * The rewarded-ad plug-in: `show` on `rewarded_ads` shows an ad of the ad service and answers with
 * its outcome, `{failed, reward, moreRewards}`.
 */
class RewardedAdPlugin : FlutterPlugin, MethodHandler {
    private var channel: Channel? = null
    private val service = RewardedAdService.configured()

    override fun onAttachedToEngine(engine: FlutterEngine) {
        channel = Channel(engine.messenger, "rewarded_ads", StandardMethodCodec.INSTANCE, null).also { it.setHandler(this) }
    }

    override fun onDetachedFromEngine(engine: FlutterEngine) {
        channel?.setHandler(null)
        channel = null
    }

    override fun onMethodCall(call: MethodCall, result: MethodResult) {
        if (call.method != "show") return result.notImplemented()
        service.show(DispatchLambda(RewardRequest(result::success), 12))
    }
}
