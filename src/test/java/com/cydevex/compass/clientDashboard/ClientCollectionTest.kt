package com.cydevex.compass.clientDashboard

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cydevex.compass.R
import com.cydevex.compass.activities.MainActivity
import com.cydevex.compass.testing.BOARD_B1
import com.cydevex.compass.testing.CLIENT_ADA
import com.cydevex.compass.testing.boundRows
import com.cydevex.compass.testing.clientDashboard
import com.cydevex.compass.testing.find
import com.cydevex.compass.testing.texts
import com.cydevex.compass.testing.visible
import com.cydevex.designsystem.library.components.ClientListingCard
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A collection of the client's deal, opened from the Home tab's collections list: its listings
 * (the ones the client has not dismissed, newest first) and a banner counting those waiting for
 * the client's review, whose "Review and save" lists just those; starring one there saves it to
 * the collection and the review is done.
 */
@RunWith(RobolectricTestRunner::class)
class ClientCollectionTest {
    @get:Rule
    val driver = clientDashboard("""{$CLIENT_ADA,
        "boards":[$BOARD_B1],
        "boardListings":[{"id":"b1|L1","boardId":"b1","listingIdSHA":"L1","reviewStage":2,"createdAt":1000},
            {"id":"b1|L2","boardId":"b1","listingIdSHA":"L2","reviewStage":0,"createdAt":2000},
            {"id":"b1|L3","boardId":"b1","listingIdSHA":"L3","reviewStage":3,"createdAt":3000},
            {"id":"b1|L4","boardId":"b1","listingIdSHA":"L4","isArchived":true,"createdAt":4000}],
        "listings":[{"listingIdSHA":"L1","location":{"prettyAddress":"12 Main St"}},{"listingIdSHA":"L2","location":{"prettyAddress":"4 Elm St"}},
            {"listingIdSHA":"L3","location":{"prettyAddress":"9 Oak St"}},{"listingIdSHA":"L4","location":{"prettyAddress":"7 Pine St"}}]}""")

    /** The addresses of the list's cards, bound by position (the cards are taller than the screen). */
    private fun RecyclerView.addresses(): List<String> = boundRows().map { (it as ClientListingCard).address.toString() }

    @Test
    fun aCollectionFromTheCollectionsListShowsItsListings() {
        val main = driver.openClientCollection()
        // Not the dismissed home nor the trashed one; the newest first.
        driver.waitUntil { (main.visible(R.id.recycler_view) as? RecyclerView)?.adapter?.itemCount == 2 }
        assertEquals(listOf("4 Elm St", "12 Main St"), main.findViewById<RecyclerView>(R.id.recycler_view).addresses())
        // Its name in the toolbar, and one home waiting for review.
        driver.waitUntil { main.visible(R.id.content_layout)!!.texts().containsAll(listOf("Brooklyn lofts", "1 homes to review")) }
    }

    @Test
    fun reviewAndSaveListsTheHomesToReviewAndAStarSavesOne() {
        val main = driver.openClientCollection()
        driver.waitUntil { main.visible(R.id.content_layout)?.texts()?.contains("Review and save") == true }
        main.findViewById<View>(R.id.content_layout).find { it is android.widget.TextView && it.text == "Review and save" }!!.performClick()

        driver.waitUntil { (main.visible(R.id.recycler_view) as? RecyclerView)?.let { it.adapter?.itemCount == 1 && it.childCount == 1 } == true }
        val list = main.findViewById<RecyclerView>(R.id.recycler_view)
        assertEquals(listOf("4 Elm St"), list.addresses())
        (list.getChildAt(0) as ClientListingCard).starButton.performClick()

        // The home leaves the review, saved to the collection; nothing is left to review.
        driver.waitUntil { list.adapter?.itemCount == 0 && main.visible(R.id.empty_view)?.texts()?.contains("You're all caught up") == true }
        assertEquals("2", driver.server.rows("boardListings").single { it["id"].toString() == "\"b1|L2\"" }["reviewStage"].toString())

        // Back on the collection (toolbar up), it reloads: nothing left to review.
        main.findViewById<View>(R.id.content_layout).find { it is android.widget.ImageButton }!!.performClick()
        driver.waitUntil { main.visible(R.id.content_layout)?.texts()?.let { "Brooklyn lofts" in it && "1 homes to review" !in it } == true }
    }
}
