package com.cydevex.compass.agent.profile

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import apiv3.gen.soup.models.EntityType
import com.cydevex.compass.R
import com.cydevex.compass.agent.profile.activities.ProfileActivity
import com.cydevex.compass.agent.profile.models.EntityInfo
import com.cydevex.compass.testing.AppDriver
import com.cydevex.compass.testing.tabTitles
import com.cydevex.compass.testing.visible
import com.cydevex.corelibrary.services.ab.interfaces.FeatureKey
import com.cydevex.router.Tab
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.FeatureFlags2

/**
 * An agent's own public profile: the Me tab's share row opens the sheet with the QR code of their
 * public profile address, whose button opens their profile; with the profile pages off, the
 * profile screen hands the address to the browser.
 */
@RunWith(RobolectricTestRunner::class)
class AgentProfileTest {
    private lateinit var driver: AppDriver

    @Before
    fun setUp() {
        driver = AppDriver(
            """{"people":[{"personId":"a1","firstName":"Ann","lastName":"Agent","email":"ann@example.com",
               "roles":["Verified"],"title":"Broker","profile":{"agent":{"safeUrlName":"ann-agent"}}}]}"""
        )
    }

    @After
    fun tearDown() {
        FeatureFlags2.instance.setFeatures(emptyMap())
        driver.stop()
    }

    @Test
    fun theMeTabShowsTheAgentsQrCodeWhoseButtonOpensTheirProfile() {
        val activity = driver.launch()
        driver.signIn("a1")
        driver.waitUntil { activity.tabTitles().contains("Me") }
        activity.openTab(Tab.ME)
        driver.waitUntil { activity.visible(R.id.share) != null }
        activity.visible(R.id.share)!!.performClick()

        // the sheet shows the QR code once the person's profile has come and the PNG is written
        driver.waitUntil {
            ShadowDialog.getLatestDialog()?.findViewById<ImageView>(R.id.iv_qr_code)?.let { it.isShown && it.drawable != null } == true
        }
        val sheet = ShadowDialog.getLatestDialog()
        assertEquals(View.GONE, sheet.findViewById<View>(R.id.cpi_loader).visibility)
        assertTrue(driver.app.filesDir.resolve("ann-agent_qr_code.png").length() > 0)

        sheet.findViewById<View>(R.id.open_profile_button).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ProfileActivity::class.java.name, started.component?.className)
        @Suppress("DEPRECATION")
        assertEquals(EntityInfo("a1", EntityType.COMPASS_AGENT), started.getParcelableExtra<EntityInfo>("profile_info"))
    }

    @Test
    fun withProfilePagesOffTheProfileOpensInTheBrowser() {
        driver.signIn("a1")
        val link = Uri.parse(driver.server.baseUrl + "/agents/ann-agent")
        val profile = Robolectric.buildActivity(ProfileActivity::class.java, Intent(Intent.ACTION_VIEW, link)).setup().get()

        val browser = shadowOf(profile).nextStartedActivity
        assertNotNull(browser)
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals(link, browser.data)
        assertTrue(profile.isFinishing)
    }
}
