/*
 * Checks paywall screens built straight from PaywallActivity intents, with no call from Dart, plus
 * a footer composable and the markdown renderer hosted in bare ComposeViews. configure sets up
 * purchases before each test, and present then builds the activity for one offering. Each test
 * reads the semantic tree's texts, presses buttons by label and checks the view model's recorded
 * events. A press on a disabled node throws IllegalStateException, and the tests assert that;
 * examples are the tab already selected or any button while an action runs.
 */
package com.apps4av.avaremp.beta

import android.content.Intent
import androidx.compose.runtime.Composer
import channel.MethodCall
import com.revenuecat.purchases.ui.revenuecatui.activity.PaywallActivity
import com.revenuecat.purchases.ui.revenuecatui.activity.PaywallActivityArgs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.time.Duration
import app.template.TemplateVariant

@RunWith(RobolectricTestRunner::class)
class PaywallScreensTest {
    @Before
    fun configure() {
        System.setProperty("purchases.backend", "example/paywalls.json")
        System.setProperty("purchases.catalogue", "example/stores.json")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // A device grants the manifest's INTERNET permission at install; Robolectric does not.
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.INTERNET)
        activity.engine.messenger.fromDart("purchases_flutter", MethodCall("setupPurchases", mapOf("apiKey" to "goog_test", "store" to "PLAY_STORE"))) {}
    }

    /**
     * A null offering passes null as the second argument; otherwise the identifier goes through
     * zd.o_2 first.
     */
    private fun present(offering: String?) = Robolectric.buildActivity(
        PaywallActivity::class.java, Intent().putExtra(PaywallActivity.ARGS, PaywallActivityArgs(null, offering?.let { zd.o_2(it, null) }, null, true, null, null, null, 0)),
    ).setup().get()

    @Test
    fun thePaywallFollowsTheSelectedPackageBuysRestoresAndOpensLinks() {
        val activity = present("default")
        val screen = activity.composeView!!
        val texts = screen.tree.texts()
        // The default offering opens on its annual package, so both the badge and the purchase
        // button show $39.99/year.
        assertTrue("Best value: $39.99/year" in texts && "Subscribe for $39.99/year" in texts)

        screen.press("Monthly $4.99")
        assertTrue("Go Pro with Pro (monthly)" in screen.tree.texts() && "Subscribe for $4.99/month" in screen.tree.texts())
        screen.press("Subscribe for $4.99/month")
        assertTrue("Purchase was cancelled." in screen.tree.texts())
        // A button's action runs from the main looper's queue; till it ends, the buttons are disabled.
        screen.press("Restore purchases")
        assertThrows(IllegalStateException::class.java) { screen.press("Terms") }
        ShadowLooper.idleMainLooper()
        // Once idled, the restore clears the cancellation message and is the only recorded event;
        // the press on Terms that threw added none.
        assertFalse("Purchase was cancelled." in screen.tree.texts())
        assertEquals(listOf("BUTTON restore_button restore_purchases"), activity.viewModel!!.events)

        // checkActivities makes an intent that no activity resolves throw, and the screen reports
        // that with a toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        screen.press("Terms")
        ShadowLooper.idleMainLooper()
        assertEquals("No browser found to open the link", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
    }

    /**
     * Preorder search: this node comes first if it matches, then each child's subtree in order.
     */
    private fun androidx.compose.runtime.Node.find(kind: String): List<androidx.compose.runtime.Node> =
        (if (this.kind == kind) listOf(this) else emptyList()) + children.flatMap { it.find(kind) }

    @Test
    fun tabsSwitchCarouselsPageAndASelectedTabCannotBePressed() {
        val screen = present("default").composeView!!
        // Plans is the tab selected on opening, so its button is disabled.
        assertThrows(IllegalStateException::class.java) { screen.press("Plans") }
        screen.press("Features")
        assertTrue("Every chart, every day" in screen.tree.texts() && "Monthly $4.99" !in screen.tree.texts())
        // This is a local function, so the node is looked up in the current tree after each press;
        // single fails unless there is exactly one Video.
        fun video() = screen.tree.find("Video").single().description
        assertEquals("https://example.com/tour.mp4 playing at 0", video())
        screen.press("Play / Pause")
        assertEquals("https://example.com/tour.mp4 paused at 0", video())

        assertTrue("All charts offline" in screen.tree.texts())
        // Idling three seconds of main looper time lets the carousel move on to its next page;
        // pressing Page 1 then brings back the first.
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS)
        assertTrue("Weather on the map" in screen.tree.texts())
        screen.press("Page 1")
        assertTrue("All charts offline" in screen.tree.texts())
    }

    /** The tour opens on its default tab (whose button can't be pressed), its carousel's initial page and the selected package's timeline. */
    @Test
    fun tabsOpenOnTheirDefaultTab() {
        val screen = present("tour").composeView!!
        val texts = screen.tree.texts()
        assertTrue("Every chart, every day" in texts && "Monthly $4.99" !in texts)
        assertThrows(IllegalStateException::class.java) { screen.press("Features") }
        assertTrue("Weather on the map" in texts && "Renews once a year" in texts)
    }

    @Test
    fun aCondensedFooterOffersAllPlansAndLeavesOutWhatTheTemplateTurnsOff() {
        val viewModel = present("lifetime").viewModel!!
        var toggled = 0
        val black = androidx.compose.ui.graphics.Color(0xFF000000.toInt())
        // The footer is hosted on the lifetime paywall's activity and view model, so its button
        // event lands in that view model's events.
        val footer = androidx.compose.ui.platform.ComposeView(viewModel.activity).apply {
            setContent {
                o1.b_2.d(
                    TemplateVariant.FOOTER_CONDENSED, app.config.PaywallConfiguration(null, java.net.URL("https://example.com/terms"), null, false),
                    app.template.TemplateColors(black, black, black, black), viewModel, null, { toggled++ },
                    androidx.compose.runtime.currentComposer as Composer, 0,
                )
            }
        }
        assertEquals(listOf("All plans", "Terms and conditions"), footer.tree.texts())
        footer.press("All plans")
        assertEquals(1, toggled)
        assertEquals(listOf("BUTTON all_plans_button toggle_all_plans"), viewModel.events)
    }

    @Test
    fun markdownNumbersEachListItemOnceAndBreaksBetweenQuotedParagraphs() {
        val view = androidx.compose.ui.platform.ComposeView(RuntimeEnvironment.getApplication()).apply {
            setContent {
                app.paywall5.renderMarkdown(
                    "3. Charts\n\n   offline too\n4. Weather\n\n> Fly\n>\n> safe",
                    color = androidx.compose.ui.graphics.Color.Black, textStyle = androidx.compose.ui.text.TextStyle(), fontWeight = null, textAlign = null,
                )
            }
        }
        // Trace: the list starts at 3, so the markers read 3. and 4. The indented line after the
        // blank line is a second paragraph of item 3 and gets no marker of its own. The quote's
        // two paragraphs, split by the bare >, come out as one text joined by a newline.
        assertEquals(listOf("3. ", "Charts", "", "offline too", "4. ", "Weather", "Fly\nsafe"), view.tree.texts())
    }
}
