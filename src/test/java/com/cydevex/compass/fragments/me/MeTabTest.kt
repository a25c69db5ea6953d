/*
 * Drives the Me tab for agent a1 through the app driver. It covers the Me screen's name and email,
 * signing out from settings, the training and support link, and the region selector. The seeded
 * person is licensed for regions nyc and sf. Region la also exists, but the agent is not licensed
 * there, and the selector test relies on that difference.
 */
package com.cydevex.compass.fragments.me

import android.content.DialogInterface
import android.os.Looper
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.cydevex.compass.R
import com.cydevex.compass.activities.WebViewActivity
import com.cydevex.compass.testing.AGENT_ANN
import com.cydevex.compass.testing.AppDriver
import com.cydevex.compass.testing.find
import com.cydevex.compass.testing.tabTitles
import com.cydevex.compass.testing.texts
import com.cydevex.compass.testing.visible
import com.cydevex.router.Tab
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.ChatNavigator

/**
 * The Me tab of a verified person (an agent): their name on the Me screen, and signing out from
 * its settings.
 */
@RunWith(RobolectricTestRunner::class)
class MeTabTest {
    /**
     * dropLast(1) removes AGENT_ANN's final character, so a profile object can be added before the
     * person's closing brace.
     */
    @get:Rule
    val driver = AppDriver(
        """{"people":[${AGENT_ANN.dropLast(1)},"profile":{"agent":{"licensedGeos":["nyc","sf"]}}}],
           "regions":[{"id":"nyc","displayName":"New York","listingTypes":[]},{"id":"sf","displayName":"San Francisco","listingTypes":[]},
                      {"id":"la","displayName":"Los Angeles","listingTypes":[]}]}"""
    )

    @Test
    fun agentSeesTheMeTabAndSignsOutFromItsSettings() {
        val activity = driver.launch()
        driver.signIn("a1")
        // The activity is launched before sign-in, so this wait covers the tab bar switching to
        // the agent's five tabs.
        driver.waitUntil { activity.tabTitles() == listOf("Search", "Contacts", "Collaborate", "Feed", "Me") }

        activity.openTab(Tab.ME)
        driver.waitUntil { activity.visible(R.id.agent_name) != null }
        assertEquals("Ann Agent", activity.findViewById<TextView>(R.id.agent_name).text.toString())
        assertEquals("ann@example.com", activity.findViewById<TextView>(R.id.agent_email).text.toString())

        // settings shows the person's region; signing out there, once confirmed, ends the session
        activity.visible(R.id.settings)!!.performClick()
        driver.waitUntil { activity.visible(R.id.sign_out_item) != null }
        assertEquals("New York", activity.findViewById<TextView>(R.id.region_text).text.toString())
        activity.visible(R.id.sign_out_item)!!.performClick()
        // The confirmation dialog is posted rather than shown at once, so the main looper is idled
        // before the latest dialog is fetched and its positive button clicked.
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // Sign-out is confirmed twice: locally, by the session manager's user becoming null, and
        // on the server, by the recorded DELETE request.
        val session = driver.component.coreLibraryFactory.sessionManager
        driver.waitUntil { session.user == null }
        assertTrue("DELETE /session_management/sessions/current" in driver.server.requests)
        // signed out, the guest's tabs come back and Me is gone
        driver.waitUntil { activity.tabTitles() == listOf("Search", "Workspace", "More") }
    }

    @Test
    fun trainingAndSupportOpensTheNavigationCenterPage() {
        // openMe opens the Me tab and taps the given row. Tapping the navigation center item then
        // starts WebViewActivity, which is captured as the next started activity.
        val main = driver.openMe(R.id.training_support)
        driver.tap(main, R.id.navigation_center_item)

        val page = shadowOf(main).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, page.component!!.className)
        assertEquals("Navigation center", page.getStringExtra("webviewTitle"))
        assertEquals(ChatNavigator.HELP_CENTRE_URL, page.getStringExtra("webviewUrl"))
    }

    @Test
    fun theRegionSelectorOffersAnAgentTheirRegionsAndSavesThePick() {
        val main = driver.openMe(R.id.settings)
        driver.tap(main, R.id.region_text)
        driver.waitUntil { main.window.decorView.find("New York") != null }
        // a verified person sees the regions they belong to (not the others), under "Your region"
        val screen = main.window.decorView
        assertTrue("Your region" in screen.texts())
        // Only the licensed regions nyc and sf are offered, and la is not. New York, the current
        // region, is the checked option.
        assertTrue(screen.find("San Francisco") != null && screen.find("Los Angeles") == null)
        assertTrue((screen.find("New York") as RadioButton).isChecked)

        // Picking San Francisco sends PUT /people/a1 and returns to settings. After that, the
        // stored person row holds sf as selectedRegionId.
        driver.tap(main, "San Francisco")
        driver.waitUntil { main.visible(R.id.region_text) != null }
        assertTrue("PUT /people/a1" in driver.server.requests)
        assertEquals("sf", driver.server.rows("people").single()["selectedRegionId"]!!.jsonPrimitive.content)
    }
}
