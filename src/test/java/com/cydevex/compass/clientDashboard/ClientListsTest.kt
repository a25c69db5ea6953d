package com.cydevex.compass.clientDashboard

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cydevex.compass.R
import com.cydevex.compass.clientDashboard.views.ListingsCarouselView
import com.cydevex.compass.testing.AppDriver
import com.cydevex.compass.testing.texts
import com.cydevex.compass.testing.visible
import com.cydevex.corelibrary.services.ab.interfaces.FeatureKey
import com.cydevex.designsystem.library.components.ClientListingCard
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.FeatureFlags2

/**
 * The client's lists of the Home tab: "Recently viewed" (More block) lists the homes the client
 * last looked at, latest first and each home once, and a row opens that home's detail; the
 * favorites carousel's "View all" lists the homes the client starred on the deal's collections.
 */
@RunWith(RobolectricTestRunner::class)
class ClientListsTest {
    private val driver = AppDriver("""{"people":[{"personId":"p1","firstName":"Ada"},{"personId":"p2","firstName":"Bea","lastName":"Agent"}],
        "deals":[{"id":"d1","name":"Ada buys","type":"BUY","clientIds":["p1"],"clientStates":{"p1":1},"ownerId":"p2"}],
        "boards":[{"id":"b1","name":"Brooklyn lofts","dealId":"d1","owner":{"entityId":"p2"},"boardCollaboratorIds":["p1"]},
            {"id":"b9","name":"Own picks","owner":{"entityId":"p1"}}],
        "boardListings":[{"id":"b1|L1","boardId":"b1","listingIdSHA":"L1","favoritedBy":["p1"],"favoritedAt":2000},
            {"id":"b1|L2","boardId":"b1","listingIdSHA":"L2","favoritedBy":["p1"],"favoritedAt":1000},
            {"id":"b1|L3","boardId":"b1","listingIdSHA":"L3","favoritedBy":["p2"]},{"id":"b9|L3","boardId":"b9","listingIdSHA":"L3","favoritedBy":["p1"]}],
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
        // The More block is the dashboard's last section, below the favorites carousel.
        driver.waitUntil { main.visible(R.id.rv_sections)?.texts()?.any { it.startsWith("Favorites") } == true }
        main.findViewById<RecyclerView>(R.id.rv_sections).run { scrollToPosition(adapter!!.itemCount - 1) }
        driver.waitUntil { main.visible(R.id.li_recently_viewed) != null }
        main.findViewById<View>(R.id.li_recently_viewed).performClick()

        // Not the home another person viewed; the home viewed twice once, at its latest view.
        driver.waitUntil { (main.visible(R.id.recycler_view) as? RecyclerView)?.adapter?.itemCount == 2 }
        val list = main.findViewById<RecyclerView>(R.id.recycler_view)
        assertEquals(listOf("12 Main St", "4 Elm St"), list.texts())

        list.getChildAt(1).performClick()
        assertEquals("L2", shadowOf(main).nextStartedActivityForResult.intent.getStringExtra("listing_id"))
    }

    @Test
    fun theFavoritesCarouselsViewAllListsTheHomesTheClientStarredOnTheDealsCollections() {
        driver.signIn("p1")
        val main = driver.launch()
        driver.waitUntil { main.visible(R.id.rv_sections)?.texts()?.any { it.startsWith("Favorites") } == true }
        val carousel = main.findViewById<View>(R.id.rv_sections).find { it is ListingsCarouselView && it.texts().any { t -> t.startsWith("Favorites") } }!!
        carousel.find { it is TextView && it.text == "View all" }!!.performClick()

        // Oldest starred first; not the home another person starred, nor one on the client's own collection.
        driver.waitUntil { (main.visible(R.id.recycler_view) as? RecyclerView)?.adapter?.itemCount == 2 }
        val list = main.findViewById<RecyclerView>(R.id.recycler_view)
        // Each row is a listing card, bound here by position (the cards are taller than the screen).
        val adapter = list.adapter!!
        assertEquals(listOf("4 Elm St", "12 Main St"), (0 until adapter.itemCount).map { i ->
            (adapter.createViewHolder(list, 0).also { adapter.bindViewHolder(it, i) }.itemView as ClientListingCard).address.toString()
        })
    }

    private fun View.find(match: (View) -> Boolean): View? = if (match(this)) this
        else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).find(match) } }
}
