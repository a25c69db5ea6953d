package com.cydevex.compass.clientDashboard

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.cydevex.compass.R
import com.cydevex.compass.activities.MainActivity
import com.cydevex.compass.clientDashboard.fragments.ClientFavoritesFragment
import com.cydevex.compass.clientDashboard.views.ListingsCarouselView
import com.cydevex.compass.testing.BOARD_B1
import com.cydevex.compass.testing.CLIENT_ADA
import com.cydevex.compass.testing.boundRows
import com.cydevex.compass.testing.clientDashboard
import com.cydevex.compass.testing.find
import com.cydevex.compass.testing.texts
import com.cydevex.compass.testing.visible
import com.cydevex.designsystem.library.components.ClientListingCard
import com.cydevex.designsystem.library.components.StickyButton
import com.cydevex.router.CompassUniversalLink
import com.cydevex.router.models.nav.ClientDashboardNavData
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The Home tab's favorites list ("View all" of its favorites carousel) shows each home the client
 * starred on the deal's collections as a client listing card (price, address, size, beds, starred);
 * the card's star un-stars the home and its "not interested" marks it so, and either way it leaves
 * the list. The Collection, Collaborators and Listing status chips' sheets keep only the picked
 * collections', collaborators' (who added or commented on a home) and statuses' homes.
 */
@RunWith(RobolectricTestRunner::class)
class ClientListingCardTest {
    @get:Rule
    val driver = clientDashboard("""{$CLIENT_ADA,
        "boards":[$BOARD_B1,{"id":"b9","name":"Own picks","owner":{"entityId":"p1"}}],
        "boardListings":[{"id":"b1|L1","boardId":"b1","listingIdSHA":"L1","favoritedBy":["p1"],"favoritedAt":2000},
            {"id":"b1|L2","boardId":"b1","listingIdSHA":"L2","favoritedBy":["p1"],"favoritedAt":1000},
            {"id":"b1|L3","boardId":"b1","listingIdSHA":"L3","favoritedBy":["p2"]},{"id":"b9|L3","boardId":"b9","listingIdSHA":"L3","favoritedBy":["p1"]}],
        "listings":[{"listingIdSHA":"L1","location":{"prettyAddress":"12 Main St"},"price":{"formatted":"$900,000"},"size":{"bedrooms":3,"squareFeet":1850}},
            {"listingIdSHA":"L2","location":{"prettyAddress":"4 Elm St"},"price":{"formatted":"$450,000"}},
            {"listingIdSHA":"L3","location":{"prettyAddress":"9 Oak St"}}]}""")

    @Test
    fun favoritesShowAsCardsAndTheStarUnstarsAHome() {
        driver.signIn("p1")
        val main = driver.launch()
        driver.waitUntil { main.visible(R.id.rv_sections)?.texts()?.any { it.startsWith("Favorites") } == true }
        val carousel = main.findViewById<View>(R.id.rv_sections).find { it is ListingsCarouselView && it.texts().any { t -> t.startsWith("Favorites") } }!!
        carousel.find { it is TextView && it.text == "View all" }!!.performClick()

        // Oldest starred first; not the home another person starred, nor one on the client's own collection.
        driver.waitUntil { (main.visible(R.id.recycler_view) as? RecyclerView)?.adapter?.itemCount == 2 }
        val list = main.findViewById<RecyclerView>(R.id.recycler_view)
        // Bound by position: the cards are taller than the screen.
        val cards = list.boundRows().map { it as ClientListingCard }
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

    @Test
    fun theFavoritesCarouselSnapsToACardAfterASlowDrag() {
        driver.signIn("p1")
        val main = driver.launch()
        driver.waitUntil { main.visible(R.id.rv_sections)?.texts()?.any { it.startsWith("Favorites") } == true }
        val carousel = main.findViewById<View>(R.id.rv_sections).find { it is ListingsCarouselView && it.texts().any { t -> t.startsWith("Favorites") } } as ListingsCarouselView
        val cards = carousel.rvList
        driver.waitUntil { cards.childCount > 0 && cards.width > 0 }
        // A finger drags the cards 120 px to the left over six seconds, too slowly for a fling, and lifts.
        val x = cards.width / 2f
        cards.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 10f, 0))
        for (step in 1..6) cards.onTouchEvent(MotionEvent.obtain(0, step * 1000L, MotionEvent.ACTION_MOVE, x - step * 20, 10f, 0))
        cards.onTouchEvent(MotionEvent.obtain(0, 7000L, MotionEvent.ACTION_UP, x - 120, 10f, 0))
        // The cards moved, and the snap helper now settles the nearest card in place.
        assertEquals(true, cards.computeHorizontalScrollOffset() > 0)
        assertEquals(RecyclerView.SCROLL_STATE_SETTLING, cards.scrollState)
    }

    @Test
    fun theCollectionChipsPicksKeepOnlyThatCollectionsHomes() {
        driver.server.load("""{"boards":[{"id":"b2","name":"Queens picks","dealId":"d1","owner":{"entityId":"p2"},"boardCollaboratorIds":["p1"]}],
            "boardListings":[{"id":"b2|L4","boardId":"b2","listingIdSHA":"L4","favoritedBy":["p1"],"favoritedAt":3000}],
            "listings":[{"listingIdSHA":"L4","location":{"prettyAddress":"7 Pine St"}}]}""")
        val main = openFavorites(3)
        val list = main.findViewById<RecyclerView>(R.id.recycler_view)
        assertEquals(listOf("Collections", "Brooklyn lofts", "Queens picks", "Apply"), pick(main, R.id.collection_chip, "Queens picks"))
        driver.waitUntil { list.adapter?.itemCount == 1 }
        assertEquals("7 Pine St", (list.boundRows()[0] as ClientListingCard).address.toString())
    }

    @Test
    fun theCollaboratorsAndListingStatusPicksKeepOnlyTheirHomes() {
        // Bea commented on one more favorite and added a sold one.
        driver.server.load("""{"boardListings":[{"id":"b1|L5","boardId":"b1","listingIdSHA":"L5","favoritedBy":["p1"]},
            {"id":"b1|L6","boardId":"b1","listingIdSHA":"L6","favoritedBy":["p1"],"addedBy":{"entityId":"p2"}}],
            "comments":[{"commentId":"c1","boardId":"b1","listingIdSHA":"L5","content":"Nice","author":{"entityId":"p2"},"createdAt":1}],
            "listings":[{"listingIdSHA":"L5","location":{"prettyAddress":"5 Ash St"}},{"listingIdSHA":"L6","status":10,"location":{"prettyAddress":"6 Elm St"}}]}""")
        val main = openFavorites(4)
        val list = main.findViewById<RecyclerView>(R.id.recycler_view)
        pick(main, R.id.collaborators_chip, "Bea Agent")
        driver.waitUntil { list.adapter?.itemCount == 2 }
        pick(main, R.id.listing_status_chip, "Sold")
        driver.waitUntil { list.adapter?.itemCount == 1 }
        assertEquals("6 Elm St", (list.boundRows()[0] as ClientListingCard).address.toString())
    }

    /** Signs Ada in and opens the deal's favorites: the app once the list holds [rows] homes and the chips' facets are in. */
    private fun openFavorites(rows: Int): MainActivity {
        driver.signIn("p1")
        val main = driver.launch()
        driver.waitUntil { main.visible(R.id.rv_sections) != null }
        // The favorites link, as a notification opens it while the app runs.
        main.openUniversalLink(CompassUniversalLink.Favorites(ClientDashboardNavData(transactionId = "d1")))
        driver.waitUntil { (main.visible(R.id.recycler_view) as? RecyclerView)?.adapter?.itemCount == rows }
        // the chips show with the list; the collections that the chip's sheet lists come in their own answer
        val favorites = FragmentManager.findFragment<ClientFavoritesFragment>(main.findViewById(R.id.recycler_view))
        driver.waitUntil { favorites.viewModel.filterOptions.value != null }
        return main
    }

    /** Opens [chip]'s sheet, ticks [row] and applies; answers the sheet's texts. */
    private fun pick(main: MainActivity, chip: Int, row: String): List<String> {
        driver.tap(main, chip)
        // the sheet shown and its rows laid out (its window lays out on a frame, which comes as the clock moves on)
        driver.waitUntil {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.nested_checkbox_recycler_view)?.let { it.isShown && it.childCount > 0 } == true
        }
        val sheet = ShadowDialog.getLatestDialog()
        val texts = sheet.window!!.decorView.texts()
        sheet.window!!.decorView.find(row)!!.performClick()
        sheet.findViewById<StickyButton>(R.id.nested_checkbox_apply_button).buttonView.performClick()
        driver.waitUntil { !sheet.isShowing }
        return texts
    }
}
