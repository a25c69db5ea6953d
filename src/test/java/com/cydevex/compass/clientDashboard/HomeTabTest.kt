package com.cydevex.compass.clientDashboard

import androidx.viewpager2.widget.ViewPager2
import com.cydevex.compass.R
import com.cydevex.compass.testing.AppDriver
import com.cydevex.compass.testing.tabTitles
import com.cydevex.corelibrary.services.ab.interfaces.FeatureKey
import org.junit.After
import org.junit.Assert.assertEquals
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
        driver = AppDriver("""{"people":[{"personId":"p1","firstName":"Ada","email":"ada@example.com","password":"secret1"}]}""")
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
}
