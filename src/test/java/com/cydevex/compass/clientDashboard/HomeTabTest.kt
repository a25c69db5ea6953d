package com.cydevex.compass.clientDashboard

import androidx.viewpager2.widget.ViewPager2
import com.cydevex.compass.R
import com.cydevex.compass.testing.AppDriver
import com.cydevex.compass.testing.tabTitles
import com.cydevex.compass.testing.texts
import com.cydevex.compass.testing.visible
import com.cydevex.corelibrary.services.ab.interfaces.FeatureKey
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.FeatureFlags2

/**
 * The Home tab is the remote flag client_dashboard_m0_pre_release: the test delivers it as the
 * A/B provider does (FeatureFlags2), then a guest keeps Search and More while a signed-in client
 * gets Home first, in place of Workspace.
 */
@RunWith(RobolectricTestRunner::class)
class HomeTabTest {
    private lateinit var driver: AppDriver

    @Before
    fun setUp() {
        driver = AppDriver("""{"people":[{"personId":"p1","firstName":"Ada","email":"ada@example.com","password":"secret1"},
            {"personId":"p2","firstName":"Bea","lastName":"Agent"}],
            "deals":[{"id":"d1","name":"Ada buys","type":"BUY","clientIds":["p1"],"clientStates":{"p1":1},"ownerId":"p2"}],
            "boards":[{"id":"b1","name":"Brooklyn lofts","dealId":"d1","owner":{"entityId":"p2"},"boardCollaboratorIds":["p1"]},
                {"id":"b2","name":"Empty board","dealId":"d1","owner":{"entityId":"p2"},"boardCollaboratorIds":["p1"]}],
            "boardListings":[{"id":"b1|L1","boardId":"b1","listingIdSHA":"L1"}],
            "listings":[{"id":"L1","listingIdSHA":"L1","location":{"prettyAddress":"12 Main St"}}]}""")
        FeatureFlags2.instance.setFeatures(mapOf(FeatureKey.CLIENT_DASHBOARD_M0.getValue() to emptyMap()))
    }

    @After
    fun tearDown() {
        FeatureFlags2.instance.setFeatures(emptyMap())
        driver.stop()
    }

    @Test
    fun withTheFlagOnASignedInClientOpensOnTheHomeTab() {
        assertEquals(listOf("Search", "More"), driver.launch().tabTitles())

        driver.signIn("p1")
        val activity = driver.launch()
        driver.waitUntil { activity.tabTitles() == listOf("Home", "Search", "Feed", "More") }
        assertEquals(0, activity.findViewById<ViewPager2>(R.id.view_pager).currentItem)
    }

    @Test
    fun theDashboardGreetsTheClientAndShowsTheDealsCollectionsWithListings() {
        driver.signIn("p1")
        val activity = driver.launch()
        driver.waitUntil { activity.visible(R.id.rv_sections)?.texts()?.contains("Brooklyn lofts") == true }

        assertTrue(activity.findViewById<android.view.View>(R.id.client_header).texts().any { it.endsWith(", Ada") })
        // a collection without listings gets no carousel
        assertFalse(activity.findViewById<android.view.View>(R.id.rv_sections).texts().contains("Empty board"))
    }
}
