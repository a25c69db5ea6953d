/*
 * Checks what an agent's profile opens from its lists and its headshot. setUp loads one agent, a1,
 * with an office, two MLS licences and five closed deals: one seller side and four buyer sides. It
 * also loads two agents, b2 and c3, who share the sales manager sm1. Most tests go through
 * openOwnProfile, which reaches the profile from the Me tab's QR sheet. Each test then waits for
 * views to load before it clicks or asserts. The driver is stopped after every test.
 */
package com.cydevex.compass.agent.profile

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.cydevex.compass.R
import com.cydevex.compass.agent.profile.activities.ProfileActivity
import com.cydevex.compass.agent.profile.views.ListingAggregatesInfoView
import com.cydevex.compass.agent.profile.views.ProfileClosedDealsView
import com.cydevex.compass.agent.profile.views.ProfileHeadshotView
import com.cydevex.compass.agent.profile.views.TopPropertyTypeView
import com.cydevex.compass.listingsV2.views.ListingsView
import com.cydevex.compass.testing.AppDriver
import com.cydevex.compass.testing.all
import com.cydevex.compass.testing.feature
import com.cydevex.compass.testing.opened
import com.cydevex.compass.testing.texts
import com.cydevex.corelibrary.services.ab.interfaces.FeatureKey
import com.cydevex.designsystem.library.components.badges.SolidBadge
import com.cydevex.designsystem.library.components.list.StickyHeaderRecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The lists an agent's public profile opens: "view all" of a recent side lists every listing of
 * that side; a side of the closed deals opens its details (by status, property type, recent sides);
 * the headshot's details link opens the office and licences sheet.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2000dp")
class ProfileListsTest {
    private lateinit var driver: AppDriver

    @Before
    fun setUp() {
        // Closing time thirty days before now. The 30L makes the product a Long: 30 × 24 × 3600 ×
        // 1000 = 2,592,000,000, which is above Int.MAX_VALUE.
        val closed = System.currentTimeMillis() - 30L * 24 * 3600 * 1000
        // Builds one deal of agent a1 as JSON. The listing id is "L" plus the deal id, so d1 gives
        // the "Ld1" checked when a card is opened. Every deal sells at 950000, so any average
        // close price is $950,000.
        fun deal(id: String, side: String, street: String) =
            """{"id":"$id","agentIds":["a1"],"side":"$side","propertyType":"Condo","listPrice":900000,"soldPrice":950000,
               "closedAt":$closed,"listing":{"listingIdSHA":"L$id","location":{"prettyAddress":"$street","latitude":40.7,"longitude":-74.0}}}"""
        // Deal d1 is the only seller side, and d2 to d5 are four buyer sides on "2 Bought Ave" to
        // "5 Bought Ave". a1 has no state licences and no salesManagerInfo, which the details
        // sheet test relies on.
        driver = AppDriver(
            """{"people":[{"personId":"a1","firstName":"Ann","lastName":"Agent","phone":"555-0100","roles":["Verified"],
               "profile":{"agent":{"safeUrlName":"ann-agent"}},
               "office":{"street":"90 Fifth Ave","city":"New York","state":"NY","zipcode":"10011"},
               "mlsLicenses":[{"mlsShortName":"REBNY","mlsAgentId":"123"},{"mlsShortName":"OneKey","mlsAgentId":"456"}]},
               {"personId":"b2","firstName":"Bob","lastName":"Broker","roles":["Verified"],"office":{"city":"Brooklyn"},"salesManagerInfo":{"hexID":"sm1","name":"Sam Manager"}},
               {"personId":"c3","firstName":"Cal","lastName":"Closer","roles":["Verified"],"office":{"city":"Queens"},"salesManagerInfo":{"hexID":"sm1","name":"Sam Manager"}}],
               "profileDeals":[${deal("d1", "SELLER_AGENT", "1 Sold St")},${(2..5).joinToString(",") { deal("d$it", "BUYER_AGENT", "$it Bought Ave") }}]}"""
        )
        // Called after the driver exists, with the PROFILE_PAGES key that the profile screens here
        // are reached under.
        feature(FeatureKey.PROFILE_PAGES)
    }

    /**
     * Stops this test's driver so that no state carries into the next test.
     */
    @After
    fun tearDown() = driver.stop()

    /** Me tab, share row, the QR sheet's button: the agent's own profile. */
    private fun openOwnProfile(): ProfileActivity {
        // Asks the driver to open the Me tab through its share row.
        val main = driver.openMe(R.id.share)
        // Presses the sheet's button only once the QR image has a drawable, so the sheet has
        // finished loading.
        driver.waitUntil { ShadowDialog.getLatestDialog()?.findViewById<ImageView>(R.id.iv_qr_code)?.drawable != null }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.open_profile_button).performClick()
        // Returns the ProfileActivity that main started from the sheet's button.
        return main.opened<ProfileActivity>()
    }

    @Test
    fun viewAllBuyerSidesListsEveryBuyerSideListing() {
        val profile = openOwnProfile()
        val root = profile.window.decorView
        // Index 0 is the seller list with its one card. Index 1 is the buyer list, which shows 3
        // of the 4 buyer sides, so "view all" is needed to see them all.
        driver.waitUntil { root.all<ListingsView>().map { it.list.childCount } == listOf(1, 3) }
        root.all<ListingsView>()[1].viewAll.performClick()

        // the buyer sides tab is chosen and lists all four buyer sides; the seller tab its one
        driver.waitUntil { root.all<ViewPager2>().singleOrNull()?.currentItem == 1 }
        // The first child of a ViewPager2 is its internal RecyclerView. Pages are reached through
        // its view holders by adapter position.
        val pages = root.all<ViewPager2>().single().getChildAt(0) as RecyclerView
        // Returns null until page i has been bound, so the wait below keeps retrying rather than
        // failing.
        fun page(i: Int) = pages.findViewHolderForAdapterPosition(i)?.itemView?.all<RecyclerView>()?.singleOrNull { it.id == R.id.rv_listings }
        driver.waitUntil { page(1)?.childCount == 4 && page(0)?.childCount == 1 }
        // Sorted because the test does not fix the order of the four buyer cards.
        assertEquals((2..5).map { "$it Bought Ave" }, page(1)!!.texts().filter { it.endsWith("Bought Ave") }.sorted())
        // Only "1 Sold St" ends in "St". The buyer addresses end in "Ave", so the seller page must
        // hold exactly the one seller side.
        assertEquals(listOf("1 Sold St"), page(0)!!.texts().filter { it.endsWith("St") })
        // a card opens its listing
        page(0)!!.getChildAt(0).performClick()
        // "L" + "d1": the seller card's listing id is passed as the listing_id extra.
        assertEquals("Ld1", shadowOf(profile).nextStartedActivity.getStringExtra("listing_id"))
    }

    @Test
    fun aClosedDealsSideOpensItsDetails() {
        val profile = openOwnProfile()
        val root = profile.window.decorView
        driver.waitUntil { root.all<ProfileClosedDealsView>().isNotEmpty() }
        // The closed-deals view is expected to be the only one on the page. Its buyer side is what
        // gets tapped.
        root.all<ProfileClosedDealsView>().single().buyerSide.performClick()

        // the buyer tab: the four sold buyer sides, their mean close price, their property type
        driver.waitUntil { root.all<ViewPager2>().singleOrNull()?.currentItem == 1 }
        val pages = root.all<ViewPager2>().single().getChildAt(0) as RecyclerView
        fun buyerPage() = pages.findViewHolderForAdapterPosition(1)?.itemView
        driver.waitUntil { buyerPage()?.all<ListingAggregatesInfoView>()?.isNotEmpty() == true }
        val sold = buyerPage()!!.all<ListingAggregatesInfoView>().single()
        // Deals d2 to d5 give the count of 4.
        assertEquals("4 Sold", sold.all<SolidBadge>().single().badgeText)
        // The mean of four prices of 950000 is 950000, shown as "$950,000".
        assertTrue(sold.texts().containsAll(listOf("$950,000", "Avg. close price")))
        // Every deal has the property type Condo.
        assertTrue(buyerPage()!!.all<TopPropertyTypeView>().single().texts().contains("Condo"))
    }

    @Test
    fun theDetailsLinkShowsTheOfficeAndOneMembershipALine() {
        val profile = openOwnProfile()
        // Clicks only once the headshot's link is on screen.
        driver.waitUntil { profile.window.decorView.all<ProfileHeadshotView>().singleOrNull()?.viewDetailsLink?.isShown == true }
        profile.window.decorView.all<ProfileHeadshotView>().single().viewDetailsLink.performClick()

        driver.waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.ctv_memberships)?.isShown == true }
        val sheet = ShadowDialog.getLatestDialog()
        // One membership per line, each as short name then agent id, in the order a1's mlsLicenses
        // lists them.
        assertEquals("REBNY 123\nOneKey 456", sheet.findViewById<TextView>(R.id.ctv_memberships).text.toString())
        // The office is written as city, state, street, zipcode.
        assertTrue(sheet.findViewById<View>(R.id.dll_office).texts().contains("New York, NY, 90 Fifth Ave, 10011"))
        // no licences and no sales manager: an agent's sheet says so
        assertEquals("Not available", sheet.findViewById<TextView>(R.id.ctv_state_licenses).text.toString())
        assertTrue(sheet.findViewById<View>(R.id.dll_sales_manager).texts().contains("Not available"))
    }

    @Test
    fun theSalesManagerRowOpensTheManagersAgentsWhoseRowsOpenTheirProfiles() {
        // Signed in as a1 while viewing b2's profile, which has a sales manager row.
        driver.signIn("a1")
        val profile = driver.openProfile("b2")
        fun headshot() = profile.window.decorView.all<ProfileHeadshotView>().singleOrNull()
        driver.waitUntil { headshot()?.viewDetailsLink?.isShown == true }
        headshot()!!.viewDetailsLink.performClick()
        driver.waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.dll_sales_manager)?.isShown == true }
        val row = ShadowDialog.getLatestDialog().findViewById<View>(R.id.dll_sales_manager)
        assertTrue(row.texts().contains("Sam Manager"))
        row.performClick()

        // the manager's page lists the agents under their count; an agent's row opens their profile
        fun agents() = profile.window.decorView.all<StickyHeaderRecyclerView>().singleOrNull()
        // Three children: the count header plus one row each for b2 and c3, who both report to
        // sm1.
        driver.waitUntil { agents()?.childCount == 3 }
        // "Agents (2)" counts b2 and c3. "BB" and "CC" are their initials, followed by each
        // agent's name and office city.
        assertEquals(listOf("Agents (2)", "BB", "Bob Broker", "Brooklyn", "CC", "Cal Closer", "Queens"), agents()!!.texts())
        // Child 2 is the row after the header and Bob's row, so it is Cal Closer's.
        agents()!!.getChildAt(2).performClick()
        // The managers' list leaves the screen and the headshot now shows c3, whose profile the
        // row opened.
        driver.waitUntil { agents() == null && headshot()?.texts()?.contains("Cal Closer") == true }
    }
}
