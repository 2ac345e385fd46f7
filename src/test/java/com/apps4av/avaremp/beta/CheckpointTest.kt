/*
 * Before each test, a MainActivity is started and purchases are set up against files named by
 * system properties. The tests then run the checkpoint workflow and customer center activities. A
 * checkpoint activity finds its call through the checkpoint_call_id extra in the CallRegistry
 * installed on the shared orchestrator. It shows the call's text and reports the answer to the
 * call's callback, and the call leaves the registry when the activity is destroyed.
 */
package com.apps4av.avaremp.beta

import android.app.Activity
import android.content.Intent
import channel.MethodCall
import com.revenuecat.purchases.ui.revenuecatui.checkpoints.CheckpointWorkflowActivity
import com.revenuecat.purchases.ui.revenuecatui.customercenter.CustomerCenterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import registry.CallRegistry
import registry.CheckpointCall
import sdk.SdkInstances

@RunWith(RobolectricTestRunner::class)
class CheckpointTest {
    @Before
    fun configure() {
        // These properties are set before the activity and setupPurchases below, so they are
        // already in place when setup reads them.
        System.setProperty("purchases.backend", "example/paywalls.json")
        System.setProperty("purchases.catalogue", "example/stores.json")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // A device grants the manifest's INTERNET permission at install; Robolectric does not.
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.INTERNET)
        // The setupPurchases reply is ignored; only the setup itself is needed.
        activity.engine.messenger.fromDart("purchases_flutter", MethodCall("setupPurchases", mapOf("apiKey" to "goog_test", "store" to "PLAY_STORE"))) {}
    }

    /**
     * setup() takes the activity through create, start and resume, with the call id as its extra.
     */
    private fun start(callId: String) = Robolectric.buildActivity(
        CheckpointWorkflowActivity::class.java, Intent().putExtra("checkpoint_call_id", callId),
    ).setup()

    @Test
    fun servesTheRegisteredCallAndRemovesItWhenClosed() {
        // Installing the registry on the orchestrator is what lets the activity find "call-1".
        val registry = CallRegistry(3).also { SdkInstances.sharedInstance().orchestrator.checkpointRegistry = it }
        val answers = ArrayList<Boolean>()
        // answers::add records every answer the checkpoint reports.
        registry.register("call-1", CheckpointCall("onboarding", "Add your home airport", answers::add))

        val controller = start("call-1")
        val screen = controller.get().composeView!!
        // The screen shows the call's text and a Continue button. Pressing it reports true once
        // and finishes the activity.
        assertEquals(listOf("Add your home airport", "Continue"), screen.tree.texts())
        screen.press("Continue")
        assertEquals(listOf(true), answers)
        assertTrue(controller.get().isFinishing)
        // The call is removed from the registry only once the activity is destroyed, which the
        // null lookup confirms.
        controller.destroy()
        assertNull(registry.get("call-1"))
    }

    @Test
    fun closingTheCustomerCenterReportsOkAndFinishes() {
        val activity = Robolectric.buildActivity(CustomerCenterActivity::class.java).setup().get()
        // Pressing Close must set RESULT_OK and finish the activity.
        activity.composeView!!.press("Close")
        assertEquals(Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun anUnknownCallIsLoggedAndClosed() {
        // "gone" was never registered, so the activity finishes at once and logs the missing call
        // under the "[Purchases]" tag.
        val activity = start("gone").get()
        assertTrue(activity.isFinishing)
        assertTrue(ShadowLog.getLogsForTag("[Purchases]").any { "Checkpoint call 'gone' no longer exists" in it.msg })
    }
}
