/*
 * Seeds client p1 with collection b1 holding four homes, plus a collection b9 of p1's own holding
 * a fifth. Each home has one comment, with createdAt rising from c1 to c5. The test signs in,
 * launches the app, checks the Home tab's comments section, then follows its View all to the full
 * list and opens one row's thread. Which comments appear where depends on the createdAt order and
 * on b9 being owned by p1.
 */
package com.cydevex.compass.clientDashboard

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cydevex.compass.R
import com.cydevex.compass.activities.collections.CommentsThreadActivity
import com.cydevex.compass.clientDashboard.views.CommentsContainerView
import com.cydevex.compass.testing.BOARD_B1
import com.cydevex.compass.testing.CLIENT_ADA
import com.cydevex.compass.testing.clientDashboard
import com.cydevex.compass.testing.find
import com.cydevex.compass.testing.started
import com.cydevex.compass.testing.texts
import com.cydevex.compass.testing.visible
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The Home tab's comments section shows three commented homes; its "View all" opens the list of
 * every home of the deal's collections with comments, newest comment first, and a row opens the
 * home's thread.
 */
@RunWith(RobolectricTestRunner::class)
class ClientCommentsTest {
    /**
     * b9's owner is p1, the signed-in client, which makes it the client's own collection, whose
     * comment must stay out of the full list.
     */
    @get:Rule
    val driver = clientDashboard("""{$CLIENT_ADA,
        "boards":[$BOARD_B1,
            {"id":"b9","name":"Own picks","owner":{"entityId":"p1"}}],
        "boardListings":[{"id":"b1|L1","boardId":"b1","listingIdSHA":"L1"},{"id":"b1|L2","boardId":"b1","listingIdSHA":"L2"},
            {"id":"b1|L3","boardId":"b1","listingIdSHA":"L3"},{"id":"b1|L4","boardId":"b1","listingIdSHA":"L4"},{"id":"b9|L5","boardId":"b9","listingIdSHA":"L5"}],
        "comments":[{"commentId":"c1","boardId":"b1","listingIdSHA":"L1","content":"Oldest note","author":{"entityId":"p2","firstName":"Bea"},"createdAt":1000},
            {"commentId":"c2","boardId":"b1","listingIdSHA":"L2","content":"Second note","author":{"entityId":"p2","firstName":"Bea"},"createdAt":2000},
            {"commentId":"c3","boardId":"b1","listingIdSHA":"L3","content":"Third note","author":{"entityId":"p2","firstName":"Bea"},"createdAt":3000},
            {"commentId":"c4","boardId":"b1","listingIdSHA":"L4","content":"Newest note","author":{"entityId":"p2","firstName":"Bea"},"createdAt":4000},
            {"commentId":"c5","boardId":"b9","listingIdSHA":"L5","content":"Own note","author":{"entityId":"p1","firstName":"Ada"},"createdAt":5000}],
        "listings":[{"listingIdSHA":"L1","location":{"prettyAddress":"1 Main St"}},{"listingIdSHA":"L2","location":{"prettyAddress":"2 Main St"}},
            {"listingIdSHA":"L3","location":{"prettyAddress":"3 Main St"}},{"listingIdSHA":"L4","location":{"prettyAddress":"4 Main St"}},
            {"listingIdSHA":"L5","location":{"prettyAddress":"5 Main St"}}]}""")

    @Test
    fun viewAllListsTheDealsCommentedHomesAndARowOpensItsThread() {
        // Sign-in comes before launch, so the Home tab loads for p1.
        driver.signIn("p1")
        val main = driver.launch()
        // The comments section shows the three newest, and its own "View all".
        driver.waitUntil { main.visible(R.id.rv_sections)?.texts()?.contains("Newest note") == true }
        val section = main.findViewById<View>(R.id.rv_sections).find { it is CommentsContainerView }!!
        // c1, the oldest of the four, is left out of the section's three.
        assertEquals(false, section.texts().contains("Oldest note"))
        section.find { it is TextView && it.text == "View all" }!!.performClick()

        // All four of the deal's commented homes, newest comment first, not the one on the
        // client's own collection.
        driver.waitUntil { (main.visible(R.id.recycler_view) as? RecyclerView)?.adapter?.itemCount == 4 }
        // The four rows are L1 to L4; L5, on the client's own collection, is not among them.
        val list = main.findViewById<RecyclerView>(R.id.recycler_view)
        // Keeping only texts that end in "note" drops the addresses and other row text, and the
        // first two follow newest-first order: c4, then c3.
        assertEquals(listOf("Newest note", "Third note"), list.texts().filter { it.endsWith("note") }.take(2))

        // Row 1 is L3, whose comment is the second newest.
        list.getChildAt(1).performClick()
        val thread = main.started<CommentsThreadActivity>()
        // The thread opens as a separate CommentsThreadActivity, whose list is polled for L3's
        // comment.
        driver.waitUntil { thread.findViewById<View>(R.id.recycler_view).texts().contains("Third note") }
    }
}
