package com.cydevex.compass.agent.profile

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.ImageView
import apiv3.gen.soup.models.EntityType
import com.cydevex.compass.R
import com.cydevex.compass.agent.profile.activities.ProfileActivity
import com.cydevex.compass.agent.profile.models.EntityInfo
import com.cydevex.compass.agent.profile.views.ActivityByLocationMapView
import com.cydevex.compass.agent.profile.views.AgentTeamView
import com.cydevex.compass.agent.profile.views.TeamMembersView
import com.cydevex.compass.listingsV2.views.ListingsView
import com.cydevex.compass.testing.AppDriver
import com.cydevex.compass.testing.all
import com.cydevex.compass.testing.feature
import com.cydevex.compass.testing.texts
import com.cydevex.corelibrary.services.ab.interfaces.FeatureKey
import com.cydevex.designsystem.library.components.StickyButton
import com.google.android.material.chip.Chip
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * An agent's own public profile: the Me tab's share row opens the sheet with the QR code of their
 * public profile address, whose button opens their profile; with the profile pages off, the
 * profile screen hands the address to the browser. With them on, the profile draws its sections
 * (recent sides, activity by location, the period, the team) from the stand-in's deals.
 */
@RunWith(RobolectricTestRunner::class)
class AgentProfileTest {
    private lateinit var driver: AppDriver

    @Before
    fun setUp() {
        val closed = System.currentTimeMillis() - 30L * 24 * 3600 * 1000
        fun deal(id: String, agent: String, side: String, street: String) =
            """{"id":"$id","agentIds":["$agent"],"side":"$side","propertyType":"Condo","listPrice":900000,"soldPrice":950000,
               "closedAt":$closed,"listing":{"listingIdSHA":"L$id","location":{"prettyAddress":"$street","latitude":40.7,"longitude":-74.0}}}"""
        driver = AppDriver(
            """{"people":[{"personId":"a1","firstName":"Ann","lastName":"Agent","email":"ann@example.com","phone":"555-0100",
               "roles":["Verified"],"title":"Broker","profile":{"agent":{"safeUrlName":"ann-agent"}}},
               {"personId":"b2","firstName":"Bob","lastName":"Broker","roles":["Verified"],"title":"Agent"}],
               "teams":[{"id":"t1","name":"Ann Team","memberIds":["a1","b2"],"phone":"555-0200"}],
               "profileDeals":[${deal("d1", "a1", "SELLER_AGENT", "1 Sold St")},${(2..5).joinToString(",") { deal("d$it", "a1", "BUYER_AGENT", "$it Bought Ave") }},
               ${deal("d6", "b2", "SELLER_AGENT", "6 Team Rd")}]}"""
        )
    }

    @After
    fun tearDown() = driver.stop()

    @Test
    fun theMeTabShowsTheAgentsQrCodeWhoseButtonOpensTheirProfile() {
        val activity = driver.openMe(R.id.share)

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

    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    fun theProfileDrawsItsSectionsWhoseTapsOpenTheTeamAndTheContactSheet() {
        feature(FeatureKey.PROFILE_PAGES)
        driver.signIn("a1")
        val profile = driver.openProfile("a1")
        val sections = { profile.findViewById<View>(R.id.rv_sections) }

        // recent seller and buyer sides show up to three of their deals' listings, "view all" when
        // there are more; activity by location maps them
        driver.waitUntil { sections().all<ListingsView>().map { it.list.childCount } == listOf(1, 3) }
        val (sellers, buyers) = sections().all<ListingsView>()
        assertEquals(listOf("Recent seller sides", "Recent buyer sides"), listOf(sellers.title.text, buyers.title.text).map { it.toString() })
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(sellers.viewAll.visibility, buyers.viewAll.visibility))
        val map = sections().all<ActivityByLocationMapView>().single()
        assertEquals(View.VISIBLE, map.findViewById<View>(R.id.vp2_map).visibility)
        assertEquals(View.GONE, map.emptyView.visibility)

        // the contact button opens the contact sheet with the agent's phone
        profile.findViewById<StickyButton>(R.id.sb_contact_agent).buttonView.performClick()
        driver.waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.call_row)?.isShown == true }
        assertTrue(ShadowDialog.getLatestDialog().findViewById<View>(R.id.call_row).texts().contains("555-0100"))
        ShadowDialog.getLatestDialog().dismiss()
        shadowOf(Looper.getMainLooper()).idle()

        // the period chip opens the time frame choice
        sections().all<Chip>().single().performClick()
        driver.waitUntil { ShadowDialog.getLatestDialog().let { it.isShowing && it.window!!.decorView.texts().containsAll(listOf("Time frame", "Last 6 months")) } }
        ShadowDialog.getLatestDialog().dismiss()

        // the team card opens the team's profile, which lists its members
        driver.waitUntil { sections().all<AgentTeamView>().isNotEmpty() }
        sections().all<AgentTeamView>().single().performClick()
        driver.waitUntil { sections().all<TeamMembersView>().isNotEmpty() }
        val members = sections().all<TeamMembersView>().single().texts()
        assertTrue(members.containsAll(listOf("Team members (2)", "Ann Agent", "Bob Broker")))
    }

}
