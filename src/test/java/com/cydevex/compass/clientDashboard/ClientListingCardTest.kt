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
import unnamed.FeatureFlags2

/**
 * The Home tab's favorites list shows each home as a client listing card (price, address, size,
 * beds, starred); the card's star un-stars the home and its "not interested" marks it so, and
 * either way it leaves the list.
 */
@RunWith(RobolectricTestRunner::class)
class ClientListingCardTest {
    private val driver = AppDriver("""{"people":[{"personId":"p1","firstName":"Ada"},{"personId":"p2","firstName":"Bea"}],
        "deals":[{"id":"d1","name":"Ada buys","type":"BUY","clientIds":["p1"],"clientStates":{"p1":1},"ownerId":"p2"}],
        "boards":[{"id":"b1","name":"Brooklyn lofts","dealId":"d1","owner":{"entityId":"p2"},"boardCollaboratorIds":["p1"]}],
        "boardListings":[{"id":"b1|L1","boardId":"b1","listingIdSHA":"L1","favoritedBy":["p1"],"favoritedAt":2000},
            {"id":"b1|L2","boardId":"b1","listingIdSHA":"L2","favoritedBy":["p1"],"favoritedAt":1000}],
        "listings":[{"listingIdSHA":"L1","location":{"prettyAddress":"12 Main St"},"price":{"formatted":"$900,000"},"size":{"bedrooms":3,"squareFeet":1850}},
            {"listingIdSHA":"L2","location":{"prettyAddress":"4 Elm St"},"price":{"formatted":"$450,000"}}]}""")

    @Before
    fun setUp() = FeatureFlags2.instance.setFeatures(mapOf(FeatureKey.CLIENT_DASHBOARD_M0.getValue() to emptyMap()))

    @After
    fun tearDown() {
        FeatureFlags2.instance.setFeatures(emptyMap())
        driver.stop()
    }

    @Test
    fun favoritesShowAsCardsAndTheStarUnstarsAHome() {
        driver.signIn("p1")
        val main = driver.launch()
        driver.waitUntil { main.visible(R.id.rv_sections)?.texts()?.any { it.startsWith("Favorites") } == true }
        val carousel = main.findViewById<View>(R.id.rv_sections).find { it is ListingsCarouselView && it.texts().any { t -> t.startsWith("Favorites") } }!!
        carousel.find { it is TextView && it.text == "View all" }!!.performClick()

        driver.waitUntil { (main.visible(R.id.recycler_view) as? RecyclerView)?.adapter?.itemCount == 2 }
        val list = main.findViewById<RecyclerView>(R.id.recycler_view)
        // Bound by position: the cards are taller than the screen.
        val adapter = list.adapter!!
        val cards = (0 until adapter.itemCount).map { i ->
            adapter.createViewHolder(list, 0).also { adapter.bindViewHolder(it, i) }.itemView as ClientListingCard
        }
        assertEquals(listOf("$450,000 4 Elm St", "$900,000 12 Main St"), cards.map { "${it.price} ${it.address}" })
        assertEquals(listOf("3 Beds"), cards[1].infoList)
        assertEquals("1,850 sq ft", cards[1].additionalPriceInfo.toString())
        assertEquals(listOf(true, true), cards.map { it.starred })

        (list.getChildAt(0) as ClientListingCard).starButton.performClick()
        driver.waitUntil { list.adapter?.itemCount == 1 }
        val last = list.getChildAt(0) as ClientListingCard
        assertEquals("12 Main St", last.address.toString())

        // Not interested is a home's other review stage: the home is no longer a favorite.
        last.dislikeButton.performClick()
        driver.waitUntil { list.adapter?.itemCount == 0 }
    }

    private fun View.find(match: (View) -> Boolean): View? = if (match(this)) this
        else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).find(match) } }
}
