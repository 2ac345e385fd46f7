/*
 * Renders Paywall.PaywallScreen on its own in a ComposeView of a MainActivity, with three fixed
 * packages, and records each callback in calls in the order pressed. JUnit makes a new instance
 * for each test, so the activity and calls start fresh every time. The tests check which row is
 * selected, what images and texts show, and which presses reach the callbacks.
 */
package com.apps4av.avaremp.beta

import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import androidx.compose.runtime.Node
import androidx.compose.ui.platform.ComposeView
import app.paywall3.Paywall
import billing.PaywallPackage
import brand.PaywallLogo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PaywallTest {
    private val packages = listOf(
        PaywallPackage("monthly", "Monthly", "$4.99"),
        PaywallPackage("annual", "Annual", "$39.99"),
        PaywallPackage("lifetime", "Lifetime", "$99.99")
    )
    private val calls = ArrayList<String>()

    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun show(selected: PaywallPackage?, logo: PaywallLogo? = null) =
        ComposeView(activity).apply {
            setContent {
                Paywall.PaywallScreen(
                    packages, selected, logo,
                    onSelectPackage = { calls.add(it.identifier) },
                    onPurchase = { calls.add("purchase") },
                    onRestore = { calls.add("restore") }
                )
            }
        }

    private fun Node.find(kind: String): List<Node> =
        (if (this.kind == kind) listOf(this) else emptyList()) + children.flatMap { it.find(kind) }

    @Test
    fun listsPackagesMarksSelectedAndPresses() {
        val screen = show(packages[1])
        // Each child of the single LazyColumn is one package row, and its first text is the
        // package's title.
        val options = screen.tree.find("LazyColumn").single().children
        assertEquals(listOf("Monthly", "Annual", "Lifetime"), options.map { it.texts().first() })
        assertEquals(listOf(false, true, false), options.map { it.selected })
        // The app icon, loaded by the effect after the first composition, is shown.
        assertEquals(listOf("App Icon"), screen.tree.find("Image").map { it.description })

        screen.press("Continue")
        screen.press("Restore Purchases")
        // A row press reports the package's identifier, not its title.
        screen.press("Lifetime")
        assertEquals(listOf("purchase", "restore", "lifetime"), calls)
    }

    @Test
    fun logoShowsOnlyInDebuggableBuilds() {
        val logo = PaywallLogo(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888))
        assertFalse("RevenueCat Paywalls" in show(packages[0], logo).tree.texts())

        // The flag is set on the activity's ApplicationInfo between the two renders, and only the
        // second render shows the logo's label.
        activity.applicationInfo.flags = activity.applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
        val texts = show(packages[0], logo).tree.texts()
        assertTrue("RevenueCat Paywalls" in texts)
        // Even in a debuggable build, the package name is not among the texts.
        assertFalse(activity.packageName in texts)
    }

    @Test
    fun continueNeedsASelectedPackage() {
        val screen = show(null)
        // With no package selected, Continue is disabled and pressing it throws; Restore still
        // works.
        assertThrows(IllegalStateException::class.java) { screen.press("Continue") }
        screen.press("Restore Purchases")
        assertEquals(listOf("restore"), calls)
    }
}
