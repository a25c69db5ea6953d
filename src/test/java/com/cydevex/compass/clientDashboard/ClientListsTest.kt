package com.cydevex.compass.clientDashboard

import androidx.recyclerview.widget.RecyclerView
import com.cydevex.compass.R
import com.cydevex.compass.testing.BOARD_B1
import com.cydevex.compass.testing.CLIENT_ADA
import com.cydevex.compass.testing.clientDashboard
import com.cydevex.compass.testing.texts
import com.cydevex.compass.testing.visible
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The client's lists of the Home tab: "Recently viewed" (More block) lists the homes the client
 * last looked at, latest first and each home once, and a row opens that home's detail.
 */
@RunWith(RobolectricTestRunner::class)
class ClientListsTest {
    @get:Rule
    val driver = clientDashboard("""{$CLIENT_ADA,
        "boards":[$BOARD_B1,
            {"id":"b9","name":"Own picks","owner":{"entityId":"p1"}}],
        "boardListings":[{"id":"b1|L1","boardId":"b1","listingIdSHA":"L1","favoritedBy":["p1"],"favoritedAt":2000},
            {"id":"b1|L2","boardId":"b1","listingIdSHA":"L2","favoritedBy":["p1"],"favoritedAt":1000},
            {"id":"b1|L3","boardId":"b1","listingIdSHA":"L3","favoritedBy":["p2"]},{"id":"b9|L3","boardId":"b9","listingIdSHA":"L3","favoritedBy":["p1"]}],
        "recentlyViewed":[{"id":"v1","userId":"p1","listingIdSHA":"L1","viewedAt":1000},{"id":"v2","userId":"p1","listingIdSHA":"L2","viewedAt":2000},
            {"id":"v3","userId":"p1","listingIdSHA":"L1","viewedAt":3000},{"id":"v4","userId":"p2","listingIdSHA":"L3","viewedAt":4000}],
        "listings":[{"listingIdSHA":"L1","location":{"prettyAddress":"12 Main St"}},{"listingIdSHA":"L2","location":{"prettyAddress":"4 Elm St"}},
            {"listingIdSHA":"L3","location":{"prettyAddress":"9 Oak St"}}]}""")

    @Test
    fun recentlyViewedListsTheClientsLatestHomesAndARowOpensItsDetail() {
        driver.signIn("p1")
        val main = driver.launch()
        // The More block is the dashboard's last section, below the favorites carousel.
        driver.waitUntil { main.visible(R.id.rv_sections)?.texts()?.any { it.startsWith("Favorites") } == true }
        main.findViewById<RecyclerView>(R.id.rv_sections).run { scrollToPosition(adapter!!.itemCount - 1) }
        driver.tap(main, R.id.li_recently_viewed)

        // Not the home another person viewed; the home viewed twice once, at its latest view.
        driver.waitUntil { (main.visible(R.id.recycler_view) as? RecyclerView)?.adapter?.itemCount == 2 }
        val list = main.findViewById<RecyclerView>(R.id.recycler_view)
        assertEquals(listOf("12 Main St", "4 Elm St"), list.texts())

        list.getChildAt(1).performClick()
        assertEquals("L2", shadowOf(main).nextStartedActivityForResult.intent.getStringExtra("listing_id"))
    }
}
