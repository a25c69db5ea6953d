package com.cydevex.compass.clientDashboard

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cydevex.compass.R
import com.cydevex.compass.testing.AppDriver
import com.cydevex.compass.testing.texts
import com.cydevex.compass.testing.visible
import com.cydevex.corelibrary.services.ab.interfaces.FeatureKey
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.FeatureFlags2

/**
 * The client's lists of the Home tab's More block: "Recently viewed" lists the homes the client
 * last looked at, latest first and each home once, and a row opens that home's detail.
 */
@RunWith(RobolectricTestRunner::class)
class ClientListsTest {
    private val driver = AppDriver("""{"people":[{"personId":"p1","firstName":"Ada"},{"personId":"p2","firstName":"Bea","lastName":"Agent"}],
        "deals":[{"id":"d1","name":"Ada buys","type":"BUY","clientIds":["p1"],"clientStates":{"p1":1},"ownerId":"p2"}],
        "recentlyViewed":[{"id":"v1","userId":"p1","listingIdSHA":"L1","viewedAt":1000},{"id":"v2","userId":"p1","listingIdSHA":"L2","viewedAt":2000},
            {"id":"v3","userId":"p1","listingIdSHA":"L1","viewedAt":3000},{"id":"v4","userId":"p2","listingIdSHA":"L3","viewedAt":4000}],
        "listings":[{"listingIdSHA":"L1","location":{"prettyAddress":"12 Main St"}},{"listingIdSHA":"L2","location":{"prettyAddress":"4 Elm St"}},
            {"listingIdSHA":"L3","location":{"prettyAddress":"9 Oak St"}}]}""")

    @Before
    fun setUp() = FeatureFlags2.instance.setFeatures(mapOf(FeatureKey.CLIENT_DASHBOARD_M0.getValue() to emptyMap()))

    @After
    fun tearDown() {
        FeatureFlags2.instance.setFeatures(emptyMap())
        driver.stop()
    }

    @Test
    fun recentlyViewedListsTheClientsLatestHomesAndARowOpensItsDetail() {
        driver.signIn("p1")
        val main = driver.launch()
        driver.waitUntil { main.visible(R.id.li_recently_viewed) != null }
        main.findViewById<View>(R.id.li_recently_viewed).performClick()

        // Not the home another person viewed; the home viewed twice once, at its latest view.
        driver.waitUntil { (main.visible(R.id.recycler_view) as? RecyclerView)?.adapter?.itemCount == 2 }
        val list = main.findViewById<RecyclerView>(R.id.recycler_view)
        assertEquals(listOf("12 Main St", "4 Elm St"), list.texts())

        list.getChildAt(1).performClick()
        assertEquals("L2", shadowOf(main).nextStartedActivityForResult.intent.getStringExtra("listing_id"))
    }
}
